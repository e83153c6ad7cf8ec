/*
 * Shows a full-screen live camera preview on a SurfaceView and lets a two-button toggle turn it on
 * and off. Both paths share the CameraManager.instance singleton and the hasSurface flag.
 * startPreview opens the driver at once when a surface exists; otherwise it registers this
 * activity as a surface callback so that surfaceCreated opens it. onResume starts the preview and
 * onPause stops it, which also releases the camera. If the permission check fails at start, an
 * explanation dialog asks the user to request it, and a grant starts the preview through
 * handlePermissionResult.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityProtractorBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import camera.CameraManager;
import camera.CameraSettings;
import app.dispatch.IptvProtractorListener;
import app.click.DialogClickDispatcher;
import permission.PermissionChecker;
import permission.PermissionRequester;
import resources.StringDecoder;
import toast.MessageDialogs;

public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> implements SurfaceHolder.Callback {
	
	/*<--use---变量---->*/
	private boolean hasSurface;
	
	/**
	 * Built on the first requestPermission call and reused afterwards, so repeated calls never
	 * create a second dialog.
	 */
	private AlertDialog mAlertDialog;
	
	private Camera camera;
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Opens the camera driver on the given holder. IO or runtime failures are shown in a message
	 * dialog instead of crashing the activity.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.instance.openDriver(surfaceHolder);
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			MessageDialogs.makeText(context, String.valueOf(e)).show();
		}
	}
	
	private void initView() {
		Application application = ProtractorActivity.this.getApplication();
		// Creates the shared manager only once. Later code uses CameraManager.instance without a
		// null check, so initView must run before any preview is started or stopped.
		if (CameraManager.instance == null) {
			CameraManager.instance = new CameraManager(application);
		}
		// Starting false makes the first startPreview wait for surfaceCreated instead of opening
		// the camera on a surface that may not exist yet.
		this.hasSurface = false;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		this.screenWidth = displayMetrics.widthPixels;
		this.screenHeight = displayMetrics.heightPixels;
		
		// Only check events act: b1 shows the surface and starts the preview, b2 hides it and
		// stops the preview, and uncheck events are ignored.
		binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			if (checkedId == R.id.b1 && isChecked) {
				if (binding.surface != null) {
					binding.surface.setVisibility(View.VISIBLE);
				}
				startPreview();
			}
			if (checkedId == R.id.b2 && isChecked) {
				if (binding.surface != null) {
					binding.surface.setVisibility(View.INVISIBLE);
				}
				stopPreview();
			}
		});
		
	}
	
	/**
	 * 停止预览
	 */
	private void stopPreview() {
		// Closes the driver first, then turns the torch off and releases any camera the manager
		// still holds. Nulling the field stops a second call from releasing it again.
		CameraManager.instance.closeDriver();
		
		CameraManager cameraManager = CameraManager.instance;
		
		if (cameraManager.camera != null) {
			CameraSettings.setTorch(false);
			cameraManager.camera.release();
			cameraManager.camera = null;
		}
		
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(ProtractorActivity.this);
		immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
		immersionBar.fullScreen(true);
		immersionBar.init();
		
		initView();
		
		// Runs after initView, so CameraManager already exists when a later grant calls
		// startPreview.
		if (!checkPermission()) {
			requestPermission();
		}
		
	}
	
	@Override
	public void onDestroy() {
		CameraManager.instance.closeDriver();
		super.onDestroy();
	}
	
	/**
	 * Builds a one-element permission list and asks PermissionChecker whether it is already held.
	 */
	private boolean checkPermission() {
		ArrayList<String> permissions = new ArrayList<>();
		
		permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		return PermissionChecker.hasPermissions(this, permissions);
	}
	
	private void requestPermission() {
		if (mAlertDialog == null) {
			String dialogTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
			String dialogMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
			String positiveButton = StringDecoder.decode(new byte[]{}, new byte[]{});
			String negativeButton = StringDecoder.decode(new byte[]{}, new byte[]{});
			mAlertDialog = new MaterialAlertDialogBuilder(ProtractorActivity.this)
					.setTitle(dialogTitle)
					.setMessage(dialogMessage)
					.setPositiveButton(positiveButton,
							(dialog, which) -> {
								// Closes the explanation dialog before the request starts. The
								// result goes to an IptvProtractorListener bound to this activity.
								dialog.dismiss();
								PermissionRequester permissionRequester = new PermissionRequester(ProtractorActivity.this);
								permissionRequester.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
								permissionRequester.request(new IptvProtractorListener(ProtractorActivity.this, 4));
							})
					.setNegativeButton(negativeButton, new DialogClickDispatcher(ProtractorActivity.this, 0)).create();
		}
		// Keeps show from being called on a dialog that is already on screen.
		if (!mAlertDialog.isShowing()) {
			mAlertDialog.show();
		}
	}
	
	private void startPreview() {
		
		SurfaceHolder surfaceHolder = binding.surface.getHolder();
		
		// Called from onResume, the toggle and a permission grant. Which branch runs depends only
		// on whether surfaceCreated has already fired.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// The old Camera API needed push buffers for preview on early Android versions; newer
			// versions set this type themselves.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		
	}
	
	/**
	 * A grant shows a message and starts the preview. A refusal only shows a message, so the
	 * preview stays off.
	 */
	public static void handlePermissionResult(ProtractorActivity protractorActivity, List<String> permissions, boolean isAllGranted) {
		if (isAllGranted) {
			String message = StringDecoder.decode(new byte[]{}, new byte[]{});
			MessageDialogs.makeText(protractorActivity, message).show();
			protractorActivity.startPreview();
		} else {
			String message = StringDecoder.decode(new byte[]{}, new byte[]{});
			MessageDialogs.makeText(protractorActivity, message).show();
		}
	}
	
	public static void dismissAndFinish(ProtractorActivity protractorActivity, DialogInterface dialog, int which) {
		dialog.dismiss();
		protractorActivity.finish();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Errors from stopPreview are logged so they never escape the pause callback. onResume
		// does the same for startPreview.
		try {
			stopPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated creation callback from opening the driver a second time.
		if (!this.hasSurface) {
			this.hasSurface = true;
			initCamera(holder);
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next startPreview register for surfaceCreated again instead
		// of opening on a destroyed surface.
		this.hasSurface = false;
	}
}
