package app.dispatch2;

import app.task.Task;

/** Sets a flag for the token on a {@link TaskHost}. */
public final class BooleanCallback implements Task.Callback {

    public final TaskHost.TaskToken token;
    public final boolean flag;

    public BooleanCallback(TaskHost.TaskToken token, boolean flag) { this.token = token; this.flag = flag; }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.setFlag(token, flag);
    }
}
