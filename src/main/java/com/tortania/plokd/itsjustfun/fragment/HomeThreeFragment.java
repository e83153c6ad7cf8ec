/*
 * Builds a home screen of feature cards, each painted with a gradient and opening its own activity
 * through a shared-element scene transition, plus a toolbar whose subtitle is loaded from the
 * network. onInitView paints the cards and attaches a listener object to each card and to the
 * toolbar; each listener receives this fragment and an int. The private open methods do the actual
 * navigation, and public static wrappers forward to them so code outside the class can reach them.
 * Every time the fragment is shown, onShow calls lazyLoad, which restyles the system bars and
 * sends a fresh request. showEditDialog asks for text and passes it to SniffingActivity.
 */
package com.tortania.plokd.itsjustfun.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarOneActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.IptvActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouActivity;
import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperOneActivity;
import com.tortania.plokd.itsjustfun.base.BaseFragment;
import com.tortania.plokd.itsjustfun.databinding.DialogEditBinding;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeThreeBinding;

import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ScreenNavClickListener;
import app.click.ActivityTransitionClickListener;
import app.click.DismissClickListener;
import app.click.MultiActionClickListener;
import app.click.NavigationClickListener;
import app.click.TransitionClickListener;
import dialog.AtlasClickListener;
import dialog.DialogHideListener;
import dialog.LanzouClickListener;
import dialog.VideoClickListener;
import app.dispatch.DialogStyler;
import app.dispatch.ImageDialogDispatcher;
import app.click.ActivityClickDispatcher;
import app.activity.holders.ResponseBodyConverter;
import http.HttpRequest;
import resources.StringDecoder;
import toast.MessageDialogs;

// 继承基类，绑定 ViewBinding
public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {

    // 初始化 Fragment 视图，设置工具栏、背景和点击监听器
    // 作用：配置界面布局并绑定交互事件
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity activity) {
        // 设置工具栏标题和副标题
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This starting subtitle is only temporary: lazyLoad replaces it with the response body or
        // with a failure message once the request finishes.
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置工具栏导航图标点击监听器
        binding.toolbar.setNavigationOnClickListener(new ActivityTransitionClickListener(this, 7));

        // 设置各卡片背景渐变
        setGradientDrawable(binding.zyxtBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each card gets its own new GradientDrawable, so the cards do not share drawable state;
        // Color.parseColor rejects a malformed colour string, so a bad pair throws here during
        // view setup.
        setGradientDrawable(binding.musicBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.videoBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.wallBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.headBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.vipvideoBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.tujiBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.gameBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.iptvBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.iconBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.lanzouBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 设置音乐搜索卡片点击监听
        binding.music.setOnClickListener(new DialogHideListener(this, 7));

        // 设置短视频卡片点击监听
        binding.video.setOnClickListener(new VideoClickListener(this, 8));

        // 设置会员视频卡片点击监听
        binding.vipvideo.setOnClickListener(new MultiActionClickListener(this, 8));

        // 设置图集卡片点击监听
        binding.tuji.setOnClickListener(new AtlasClickListener(this, 9));

        // 设置壁纸卡片点击监听
        binding.wall.setOnClickListener(new TransitionClickListener(this, 8));

        // 设置头像卡片点击监听
        binding.head.setOnClickListener(new ScreenNavClickListener(this, 10));

        // 设置游戏卡片点击监听
        binding.game.setOnClickListener(new NavigationClickListener(this, 9));

        // 设置直播卡片点击监听
        binding.iptv.setOnClickListener(new ActivityClickListener(this, 8));

        // 设置图标搜索卡片点击监听
        binding.icon.setOnClickListener(new ActionClickListener(this, 7));

        // 设置蓝奏卡片点击监听
        binding.lanzou.setOnClickListener(new LanzouClickListener(this, 13));

        // 设置 zyxt 卡片点击监听
        binding.zyxt.setOnClickListener(new ActivityClickDispatcher(this, 13));

        // 设置工具栏菜单项点击监听
        binding.toolbar.setOnMenuItemClickListener(new ImageDialogDispatcher(this, 5));
    }

    // Fragment 隐藏时回调，无具体逻辑
    @Override
    public void onHidden() {
    }

    // Fragment 显示时回调，调用 lazyLoad() 加载数据
    @Override
    public void onShow() {
        // Because this runs on every show, the status bars are reconfigured and a new HTTP request
        // is sent each time the fragment becomes visible, not just the first time.
        lazyLoad();
    }

    // 懒加载数据，配置状态栏并发起网络请求
    // 作用：成功时以响应内容作为工具栏副标题，失败时显示错误信息
    @Override
    public void lazyLoad() {
        // Passing the toolbar to titleBar lets the library offset it so its content stays clear of
        // the status bar now that the layout draws behind it.
        ImmersionBar immersionBar = ImmersionBar.with(this) // 初始化沉浸式状态栏
                .titleBar(binding.toolbar); // 绑定到工具栏
        // 根据当前 uiMode 配置状态栏
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // The bar icons turn dark unless uiMode equals exactly UI_MODE_NIGHT_YES |
        // UI_MODE_TYPE_NORMAL (0x20 | 0x01 = 0x21); any other combination, including night mode
        // with a different UI type, still gets dark icons and font.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // init() applies the settings collected above, so it must come after the statusBarDarkFont
        // and navigationBarDarkIcon calls; settings changed after it would not take effect.
        immersionBar.init();

        // A new request object is built on each lazyLoad, so repeated shows send independent
        // requests that can each overwrite the subtitle.
        HttpRequest httpRequest = new HttpRequest(); // 创建 HTTP 请求
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{}); // 设置请求地址
        // enqueue sends the request asynchronously, and the result is delivered to the onSuccess
        // or onFailure callback below.
        httpRequest.build().enqueue(new ResponseBodyConverter(1) {
            // 请求成功时将响应内容设为副标题
            @Override
            public final void onSuccess(Object response, int code) {
                // The cast requires the converter to deliver a String; the response body text
                // replaces whatever subtitle is currently shown.
                binding.toolbar.setSubtitle((String) response);
            }

            // 请求失败时设置错误信息
            @Override
            public final void onFailure(Exception exc) {
                // The failure subtitle is a fixed prefix joined to the localized R.string.failure
                // text; the exception itself is not shown.
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.failure));
            }
        });
    }

    // 打开音乐搜索页面，带共享元素动画
    // 作用：启动 MusicSearchActivity
    private void openMusicSearch(View view) {
        // The card needs a transition name before the options are built, because the scene
        // transition pairs views by name with the matching view in the launched activity.
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        // makeSceneTransitionAnimation takes an Activity, so the inherited context field must hold
        // the host activity for this to compile.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        // Passing the options bundle to startActivity is what runs the shared-element animation;
        // without it the activity opens with the default transition.
        startActivity(new Intent(context, MusicSearchActivity.class), options.toBundle()); // 启动 MusicSearchActivity
    }

    // 打开短视频页面，带共享元素动画
    // 作用：启动 ShortVideoActivity
    private void openShortVideo(View view) {
        // Same three-step pattern as openMusicSearch: name the card, build scene-transition
        // options from it, then start the target activity with those options.
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(new Intent(context, ShortVideoActivity.class), options.toBundle());
    }

    // 打开会员视频页面，带共享元素动画
    // 作用：启动 VipVideoParseActivity
    private void openVipVideo(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(new Intent(context, VipVideoParseActivity.class), options.toBundle());
    }

    // 打开图集页面，带共享元素动画
    // 作用：启动 AtlasParseActivity
    private void openAtlas(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        startActivity(new Intent(context, AtlasParseActivity.class), options.toBundle()); // 启动 AtlasParseActivity
    }

    // 打开壁纸页面，带共享元素动画
    // 作用：启动 WallpaperOneActivity
    private void openWallpaper(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        startActivity(new Intent(context, WallpaperOneActivity.class), options.toBundle()); // 启动 WallpaperOneActivity
    }

    // 打开头像页面，带共享元素动画
    // 作用：启动 AvatarOneActivity
    private void openAvatar(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        startActivity(new Intent(context, AvatarOneActivity.class), options.toBundle()); // 启动 AvatarOneActivity
    }

    // 打开游戏搜索页面，带共享元素动画
    // 作用：启动 GameSearchActivity
    private void openGameSearch(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        startActivity(new Intent(context, GameSearchActivity.class), options.toBundle()); // 启动 GameSearchActivity
    }

    // 打开直播页面，带共享元素动画
    // 作用：启动 IptvActivity
    private void openIptv(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        startActivity(new Intent(context, IptvActivity.class), options.toBundle()); // 启动 IptvActivity
    }

    // 显示输入对话框
    // 作用：创建并显示 AlertDialog，输入不为空时启动 SniffingActivity
    private void showEditDialog(View view) {
        // This local binding is the dialog's own inflated layout and hides the fragment's binding
        // field, so inside this method binding.textInputEditText refers to the dialog's input.
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(this.context)); // 加载对话框布局
        // Both buttons get null listeners here and are given real click handlers after the dialog
        // is shown, because the default button handling would close the dialog even when the input
        // is empty.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this.context) // 创建对话框
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})) // 设置标题
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{})) // 设置描述
                .setView(binding.getRoot()) // 设置对话框内容视图
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null) // 设置确定按钮（暂无默认逻辑）
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null) // 设置取消按钮（暂无默认逻辑）
                .create(); // 创建并返回对话框实例

        // 设置对话框显示监听器，处理按钮点击
        dialog.setOnShowListener(dialogInterface -> {
            // getButton returns the buttons only after the dialog has been shown, which is why
            // they are looked up inside the OnShowListener.
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE); // 获取确定按钮
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE); // 获取取消按钮

            // 设置确定按钮点击逻辑
            positiveButton.setOnClickListener(v -> {
                // TextUtils.isEmpty is true for null or zero-length text only, so input made only
                // of spaces counts as filled and is sent on.
                if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                    MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .show(); // 输入为空时提示
                } else {
                    // The dialog closes only when the input is valid; on empty input it stays open
                    // with the entered state so the user can retry.
                    dialog.dismiss(); // 关闭对话框
                    // The transition uses the card that opened the dialog (the view argument), not
                    // the dialog button, so the animation starts from the card.
                    view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
                    // The input is copied to a String with String.valueOf before it goes into the
                    // Intent extra, so SniffingActivity receives plain text rather than the live
                    // Editable.
                    context.startActivity(new Intent(context, SniffingActivity.class).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText())), options.toBundle()); // 启动 SniffingActivity，传递输入内容
                }
            });

            // 设置取消按钮点击逻辑，关闭对话框
            negativeButton.setOnClickListener(new DismissClickListener(dialog, 1));
        });
        // The window attributes below are changed after show(), once the dialog window exists.
        dialog.show(); // 显示对话框

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes(); // 获取窗口参数
        // Integer division comes first, so the width rounds down: 1080 px gives 108 * 9 = 972, and
        // 1085 px also gives 972.
        attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9; // 设置宽度为屏幕 90%
        // The adjusted attributes and the light AlertDialog style are both passed to
        // DialogStyler.apply together with the dialog.
        DialogStyler.apply(dialog,attributes ,R.style.AlertDialog_AppCompat_Light); // 应用到对话框
        // The hint is set on the dialog's input layout after the dialog is on screen; it belongs
        // to the dialog binding, not to the fragment's layout.
        binding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置输入框提示
    }

    // 打开左侧抽屉，带动画效果
    // 作用：启动 DrawerLayout 的抽屉
    private void openDrawer(View view) {
        ((DrawerLayout) requireActivity().findViewById(R.id.drawer)).openDrawer(GravityCompat.START); // 打开左侧抽屉
    }

    // 打开蓝奏页面，带共享元素动画
    // 作用：启动 LanzouActivity
    private void openLanzou(View view) {
        // The card is named and its transition options are built before LanzouActivity starts, as
        // in the other open methods.
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置共享元素名称
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{})); // 创建动画选项
        startActivity(new Intent(context, LanzouActivity.class), options.toBundle()); // 启动 LanzouActivity
    }

    // 处理工具栏菜单项，标题匹配时打开下载页面
    private boolean handleMenuItem(MenuItem menuItem) {
        // The cast requires the item's title to be a String, and a title that is null or a
        // non-String CharSequence fails here; DownloadActivity opens only when the title equals
        // the decoded text.
        if (((String) menuItem.getTitle()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This is a plain startActivity call without transition options, unlike the card
            // launches.
            startActivity(new Intent(context, DownloadActivity.class));
        }
        // It returns false on every path, matched or not, so the click is never reported as
        // consumed to the caller.
        return false;
    }

    // 静态方法：处理直播卡片点击事件
    public static void onIptvClick(HomeThreeFragment fragment, View view) {
        // Each static wrapper takes the fragment as an explicit argument, because a static method
        // cannot reach the private openIptv on its own.
        fragment.openIptv(view); // 调用 openIptv
    }

    // 静态方法：打开抽屉
    public static void onDrawerClick(HomeThreeFragment fragment, View view) {
        // Reaching openDrawer requires the host activity to have a view with id drawer that is a
        // DrawerLayout; requireActivity throws if the fragment is not attached.
        fragment.openDrawer(view); // 调用 openDrawer
    }

    // 静态方法：处理短视频卡片点击事件
    public static void onShortVideoClick(HomeThreeFragment fragment, View view) {
        // Forwards the clicked card to openShortVideo, so the transition starts from that card.
        fragment.openShortVideo(view); // 调用 openShortVideo
    }

    // 静态方法：处理会员视频卡片点击事件
    public static void onVipVideoClick(HomeThreeFragment fragment, View view) {
        // Forwards to openVipVideo with the clicked view as the shared element.
        fragment.openVipVideo(view); // 调用 openVipVideo
    }

    // 静态方法：处理壁纸卡片点击事件
    public static void onWallpaperClick(HomeThreeFragment fragment, View view) {
        // Forwards to openWallpaper with the clicked view as the shared element.
        fragment.openWallpaper(view); // 调用 openWallpaper
    }

    // 静态方法：处理菜单项点击事件
    public static boolean onMenuItemClick(HomeThreeFragment fragment, MenuItem menuItem) {
        // The result is handleMenuItem's, which is always false.
        return fragment.handleMenuItem(menuItem); // 调用 handleMenuItem
    }

    // 静态方法：打开蓝奏页面
    public static void onLanzouClick(HomeThreeFragment fragment, View view) {
        // Forwards to openLanzou with the clicked view as the shared element.
        fragment.openLanzou(view); // 调用 openLanzou
    }

    // 静态方法：处理游戏卡片点击事件
    public static void onGameSearchClick(HomeThreeFragment fragment, View view) {
        // Forwards to openGameSearch with the clicked view as the shared element.
        fragment.openGameSearch(view); // 调用 openGameSearch
    }

    // 静态方法：处理头像卡片点击事件
    public static void onAvatarClick(HomeThreeFragment fragment, View view) {
        // Forwards to openAvatar with the clicked view as the shared element.
        fragment.openAvatar(view); // 调用 openAvatar
    }

    // 静态方法：处理图集卡片点击事件
    public static void onAtlasClick(HomeThreeFragment fragment, View view) {
        // Forwards to openAtlas with the clicked view as the shared element.
        fragment.openAtlas(view); // 调用 openAtlas
    }

    // 静态方法：显示输入对话框
    public static void onEditDialogClick(HomeThreeFragment fragment, View view) {
        // The clicked view is passed into showEditDialog and later becomes the shared element for
        // SniffingActivity.
        fragment.showEditDialog(view); // 调用 showEditDialog
    }

    // 静态方法：关闭对话框
    public static void closeDialog(AlertDialog dialog, View view) {
        // The dialog is closed whichever view was clicked; the view argument only matches a
        // click-handler signature.
        dialog.dismiss(); // 关闭对话框
    }

    // 处理图标搜索卡片点击事件，打开图标搜索页面，带共享元素动画
    // 作用：启动 IconSearchActivity
    private void openIconSearch(View view) {
        // Named and launched the same way as the other cards, with IconSearchActivity as the
        // target.
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(new Intent(context, IconSearchActivity.class), options.toBundle());
    }

    // 静态方法：处理图标搜索卡片点击事件
    public static void onIconSearchClick(HomeThreeFragment fragment, View view) {
        // Forwards to openIconSearch with the clicked view as the shared element.
        fragment.openIconSearch(view);
    }

    // 静态方法：处理音乐搜索卡片点击事件
    public static void onMusicSearchClick(HomeThreeFragment fragment, View view) {
        // Forwards to openMusicSearch with the clicked view as the shared element.
        fragment.openMusicSearch(view);
    }

    // 设置 GradientDrawable，设置卡片背景渐变
    // 作用：为视图设置矩形渐变背景
    private void setGradientDrawable(View view, String startColor, String endColor) {
        // TL_BR draws startColor at the top-left corner blending to endColor at the bottom-right;
        // for example "#FF0000" to "#0000FF" gives red to blue, and each colour must be a format
        // Color.parseColor accepts.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, // 设置渐变方向：左上到右下
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)} // 设置渐变颜色
        );
        // setBackground replaces the view's existing background, including any background set in
        // the layout.
        view.setBackground(gd); // 应用到视图
    }
}
