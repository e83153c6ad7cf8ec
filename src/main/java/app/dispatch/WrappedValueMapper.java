package app.dispatch;

import analytics.SeekPosition;
import functions.Mapper;

/**
 * Returns the value it was built with as the mapped result.
 * 不管传入什么，都返回构造时给定的同一个值。
 */
public final class WrappedValueMapper implements Mapper {
    public final SeekPosition wrapped;

    /**
     * @param value 每次都要返回的值。
     */
    public WrappedValueMapper(SeekPosition value) {
        this.wrapped = value;
    }

    @Override
    public final Object apply(Object input) {
        return this.wrapped;
    }
}
