/*
 * Lets the signed-in user choose a new avatar image, crop it to a square, shrink it and upload it
 * as their profile icon. Tapping the button, the avatar or the badge view beside it first asks for
 * storage permission on Android 10 and below, then opens the gallery. The picked Uri goes to a
 * system crop activity that writes into a FileProvider file. When no cropper resolves or launching
 * fails, saveImageFromUri center-crops the image in the background instead. Both paths set
 * iconUrl, the shared path that the save action reads. Saving runs Compressor then Luban, uploads
 * with BmobFile, writes the URL to the user record and caches the file locally before finishing
 * with RESULT_OK.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.ComUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.view.CustomProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 更新头像 界面
 */
public class UserIconUpdateActivity extends BaseActivity implements View.OnClickListener {

    CircleImageView user_icon_img;
    Button photo;
    TextView user_icon_save_text,update_icon_failure_text;
    View userIconCameraBadge;
    /**
     * Kept as a field so the upload callback can read the remote URL from the same object after
     * the block upload succeeds.
     */
    BmobFile bmobFile;
    /**
     * Absolute path of the currently chosen local image. It is null until a crop result or a
     * direct save succeeds, and lubanCreateScaled refuses to start while it is null or empty.
     */
    String iconUrl;

    /**
     * A new dialog is created for each save attempt and stays open across compression, upload and
     * the user update until one of them fails or the update returns.
     */
    CustomProgressDialog mCustomProgressDialog;

    String TAG="UserIconUpdate";
    
    // ActivityResultLauncher
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    private ActivityResultLauncher<Intent> cropImageLauncher;
    /**
     * Both Uris are set in startCropImage and set back to null by revokeCropPermissions, so
     * revoking twice does nothing the second time.
     */
    private Uri cropImageUri; // 当前待返回的裁剪输出 Uri（用于在回调中授权）
    private Uri pendingInputUri;

    // 裁剪输出的临时文件
    private File tempImageFile;

    // 查找布局内用于显示相机徽标的子视图（排除 user_icon）
    private View findCameraBadgeView() {
        // Returns the first child of the avatar's parent that is not the avatar itself, so the
        // badge must be a sibling in that parent; if other siblings come first, they get the click
        // handler instead. Returns null when the parent is not a ViewGroup or the avatar is its
        // only child.
        View parent = (View) user_icon_img.getParent();
        if (!(parent instanceof ViewGroup)) return null;
        ViewGroup vg = (ViewGroup) parent;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child != user_icon_img) return child;
        }
        return null;
    }

    /**
     * Has the single View parameter that a layout onClick handler needs; it closes the screen
     * without setting a result.
     */
    public void back(View v){
        finish();
    }

    /**
     * Runs two compression passes before uploading: Compressor bounds the image to 400 by 400 at
     * quality 80 as WebP, then Luban compresses that output again into the per-user folder.
     */
    public void lubanCreateScaled(){
        if(iconUrl==null || "".equals(iconUrl)){
            BaseUtils.toast(this, getString(R.string.user_icon_select_first));
            return;
        }
        mCustomProgressDialog = CustomProgressDialog.createProDialog(this);
        mCustomProgressDialog.show();
        Logger.i("lubanCreateScaled..");
        // Per-user folder under the image directory, the same folder the crop and fallback paths
        // write to; Luban writes here, while Compressor writes to the parent image directory.
        String targetDir=DownLoadDefin.getImageDir(this)+ App.app.user.getObjectId();

        // The Compressor work runs on an io thread and its single result is delivered on the main
        // thread, where Luban is started.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<File> emitter) throws Exception {
                try{
                    File originalFile = new File(iconUrl);
                    // A missing file is sent as an error, so the observer's onError dismisses the
                    // progress dialog and shows the failure toast.
                    if (!originalFile.exists()) {
                        BaseUtils.toast( UserIconUpdateActivity.this, getString(R.string.user_icon_file_not_exist));
                        emitter.onError(new Exception("Image file not found"));
                        return;
                    }

                    Logger.i("Compressor..");

                    File result = new Compressor(UserIconUpdateActivity.this)
                            .setMaxWidth(400)
                            .setMaxHeight(400)
                            .setQuality(80)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .setDestinationDirectoryPath(
                                    DownLoadDefin.getImageDir(UserIconUpdateActivity.this))
                            .compressToFile(originalFile);

                    // Only one value is emitted and onComplete is never signalled; the observer
                    // does not depend on completion.
                    emitter.onNext(result);
                }catch (Exception e){
                    emitter.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull File file) {
                Logger.i("Luban.with..");

                // ignoreBy(10) lets Luban skip files under 10 KB. The filter leaves empty paths
                // and paths ending in .gif (in any letter case) uncompressed.
                Luban.with(UserIconUpdateActivity.this).load(file).ignoreBy(10).setTargetDir(targetDir)
                        .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Logger.i("Luban.with.onStart...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload takes over from here, so the progress dialog is left open for
                        // uploadFile and updateUserIcon to close.
                        uploadFile(file);
                        Logger.i("Luban.with.onSuccess...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Luban failure ends the flow here: iconUrl is kept, so the user can tap
                        // save again.
                        mCustomProgressDialog.dismiss();
                        Logger.i("Luban.with.onError...");
                        BaseUtils.toast(UserIconUpdateActivity.this,getString(R.string.user_icon_compress_fail));
                    }
                }).launch();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Covers a missing source file and any exception thrown by Compressor.
                mCustomProgressDialog.dismiss();
                Logger.i("Error in compression process: " + e.getMessage());
                BaseUtils.toast(UserIconUpdateActivity.this, getString(R.string.user_icon_process_fail));
            }

            @Override
            public void onComplete() {

            }
        });



    }

    @Override
    public void onClick(View view) {
        // The save text starts compression and upload of the image in iconUrl; every other handled
        // view starts a new pick.
        if(view.getId()==R.id.user_icon_save_text){
            lubanCreateScaled();
            return;
        }

        // 点击选择/预览/相机徽标 启动图片选择并直接进入裁剪流程
        if(view.getId()==R.id.photo || view==user_icon_img || view==userIconCameraBadge){
            requestPermission();
        }
    }

    private void requestPermission() {
        // On Android 11 and later the gallery opens at once, with no permission dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 在 Android 11+ 上，PICK 动作通常不需要传统存储权限，直接打开图库
            openImagePicker();
            return;
        }

        // The flag is true when WRITE_EXTERNAL_STORAGE is already granted, and in that case the
        // picker opens straight away.
        boolean need = PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Android 10及以下版本需要权限
        if(need){
            openImagePicker();
            return;
        }

        // First shows an explanatory dialog; confirming it starts the runtime request, while
        // cancelling does nothing and leaves the screen as it is.
        ComUtils.getInstance().getMaterialDialog(this,
                getResources().getString(R.string.dialog_title),
                getResources().getString(R.string.update_user_icon_permission_tips), new ComListener.SubmitCancelListener() {
                    @Override
                    public void submitMethod(String msg) {
                        // Supplies the title, message and button texts that PermissionsUtil can
                        // show around the request.
                        PermissionsUtil.TipInfo tipInfo = new PermissionsUtil.TipInfo(
                                getResources().getString(R.string.dialog_title),
                                getResources().getString(R.string.update_user_icon_permission_tips),
                                getResources().getString(R.string.dialog_exit),
                                getResources().getString(R.string.dialog_open_permission));

                        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                // A granted permission leads straight to the gallery; a denied one
                                // only shows a toast.
                                openImagePicker();
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                BaseUtils.toast( UserIconUpdateActivity.this, getResources().getString(R.string.dialog_open_permission_fail));
                            }
                        },
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true,
                                tipInfo);

                    }

                    @Override
                    public void cancelMethod() {

                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update_j);
        WhiteStatusBarHelper.apply(this, findViewById(R.id.title_bar_container));
        user_icon_img=(CircleImageView)findViewById(R.id.user_icon_img);
        photo=(Button) findViewById(R.id.photo);
        user_icon_save_text=(TextView)findViewById(R.id.user_icon_save_text);
        update_icon_failure_text = findViewById(R.id.update_icon_failure_text);
        photo.setOnClickListener(this);
        user_icon_img.setOnClickListener(this);
        // Must run after setContentView and after user_icon_img is found, because the lookup walks
        // the avatar's parent; with no badge found, only the button and avatar respond.
        userIconCameraBadge = findCameraBadgeView();
        if (userIconCameraBadge != null) userIconCameraBadge.setOnClickListener(this);
        user_icon_save_text.setOnClickListener(this);
        
        // 初始化ActivityResultLauncher
        registerActivityResultLaunchers();

        // Shows the stored icon until a new image is picked.
        BaseUtils.setUserIcon(this, user_icon_img);
    }

    public void uploadFile(File file){
        // Uploads the compressed file with uploadblock. On success it passes the remote URL and
        // the same local file to updateUserIcon; on failure it closes the dialog and shows the
        // message and error code twice, once as a toast and once in the failure text with a
        // trailing hint.
        bmobFile = new BmobFile(file);
        Logger.i("user icon uploading...");
        bmobFile.uploadblock(new UploadFileListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void done(BmobException e) {
                if (e==null){
                    updateUserIcon(bmobFile.getFileUrl(),file);
                }else{
                    if(mCustomProgressDialog!=null && mCustomProgressDialog.isShowing()){
                        mCustomProgressDialog.dismiss();
                    }
                    BaseUtils.toast(UserIconUpdateActivity.this,getString(R.string.operation_failure)+"\n"+e.getMessage()+"\n"+ e.getErrorCode());
                    update_icon_failure_text.setVisibility(View.VISIBLE);
                    update_icon_failure_text.setText(
                            getString(R.string.operation_failure)+"\n"+e.getMessage()+"\n"+ e.getErrorCode()
                            +"\n\n"+
                            getString(R.string.update_user_icon_failure_info_end_str)
                    );

                }
            }

            @Override
            public void onProgress(Integer integer) {
                // Progress is a percentage and is only logged, not shown in the dialog.
                Logger.i("update user icon upload:"+integer+"%");
            }
        });

    }

    private void updateUserIcon(String iconUrl,File file){
        // Sets the new URL on the shared in-memory user object held by App, then pushes that
        // object to the server by its objectId.
        UserEntity user =  App.app.user;
        user.setUserIconUrl(iconUrl);
        user.update( App.app.user.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // The dialog is closed whatever the outcome, since this is the last asynchronous
                // step of the save.
                if(mCustomProgressDialog!=null && mCustomProgressDialog.isShowing()){
                    mCustomProgressDialog.dismiss();
                }
                if(e==null){
                    //更新本地缓存的头像
                    BaseUtils.copyFile(file, DownLoadDefin.getImageDir(UserIconUpdateActivity.this)+ App.app.user.getObjectId(),"userIcon.jpg");
                    BaseUtils.toast( UserIconUpdateActivity.this,getString(R.string.operation_success));
                    // RESULT_OK tells the caller that the avatar changed, so it can reload it.
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    BaseUtils.toast( UserIconUpdateActivity.this,getString(R.string.operation_failure)+"\n"+e.getMessage()+"\n"+ e.getErrorCode());
                    update_icon_failure_text.setVisibility(View.VISIBLE);
                    update_icon_failure_text.setText(
                            getString(R.string.operation_failure)+"\n"+e.getMessage()+"\n"+ e.getErrorCode()
                                    +"\n\n"+
                            getString(R.string.update_user_icon_failure_info_end_str)
                    );

                    Log.d(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 注册ActivityResultLauncher
     */
    private void registerActivityResultLaunchers() {
        // 图片选择结果处理
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick or an empty result is ignored silently; a picked Uri
                        // goes straight to cropping.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Intent data = result.getData();
                            Uri imageUri = data.getData();
                            if (imageUri != null) {
                                Logger.i("Image selected: " + imageUri.toString());
                                startCropImage(imageUri);
                            }
                        }
                    }
                }
        );
        
        // 裁剪结果处理
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // On cancel or failure, only the Uri grants are withdrawn; iconUrl and the
                        // preview keep the previous selection.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            handleCropResult();
                        } else {
                            Logger.i("Image crop cancelled or failed");
                            // 撤销临时授予的权限
                            revokeCropPermissions();
                        }
                    }
                }
        );
    }
    
    /**
     * 打开图片选择器 - 直接进入裁剪流程
     */
    private void openImagePicker() {
        Logger.i("Opening image picker...");
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result comes back through imagePickerLauncher, whose callback passes the Uri on to
        // startCropImage.
        imagePickerLauncher.launch(intent);
    }

    /**
     * 处理裁剪结果
     */
    private void handleCropResult() {
        // 从裁剪输出的临时文件 tempImageFile 读取
        if (tempImageFile != null && tempImageFile.exists()) {
            // The crop app wrote into tempImageFile through cropImageUri. The path becomes iconUrl
            // even when the file cannot be decoded, in which case the preview falls back to the
            // stored icon.
            iconUrl = tempImageFile.getAbsolutePath();
            if (BaseUtils.isDirFileExist(iconUrl)) {
                Bitmap bitmap = BitmapFactory.decodeFile(iconUrl);
                if (bitmap != null) {
                    user_icon_img.setImageBitmap(bitmap);
                    Logger.i("Image cropped and displayed: " + iconUrl);
                } else {
                    BaseUtils.setUserIcon(UserIconUpdateActivity.this, user_icon_img);
                }
            } else {
                BaseUtils.setUserIcon(UserIconUpdateActivity.this, user_icon_img);
            }
        } else {
            Logger.i("Cropped image file not found");
            // With no output file, iconUrl is left unchanged, so a save still uses the earlier
            // selection.
            BaseUtils.toast(UserIconUpdateActivity.this, getString(R.string.operation_failure));
        }

        // 撤销临时授予的输入/输出 URI 权限
        revokeCropPermissions();
    }

    private void revokeCropPermissions() {
        // 使用 revokeUriPermission 撤销先前授予的临时权限
        if (pendingInputUri != null) {
            // Withdraws the grants made by grantUriPermission in startCropImage. Exceptions are
            // swallowed so the output Uri is still handled when revoking the input fails.
            try {
                revokeUriPermission(pendingInputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception ignored) {}
            pendingInputUri = null;
        }
        if (cropImageUri != null) {
            try {
                revokeUriPermission(cropImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception ignored) {}
            cropImageUri = null;
        }
    }
    
    /**
     * 保存图片URI到文件
     */
    private void saveImageFromUri(Uri uri) {
        // Fallback used when no crop app resolves or starting one fails. It copies the picked
        // image into userIcon_temp.jpg in the per-user folder, center-crops it to a square, scales
        // it to 800 by 800 as JPEG quality 90 over the same file, and then makes that path the new
        // iconUrl.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // 创建目标文件
                    File targetDir = new File(DownLoadDefin.getImageDir(UserIconUpdateActivity.this)+ App.app.user.getObjectId());
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    
                    // Uses the same name as the crop output, so either path leaves the chosen
                    // image at the same location.
                    File targetFile = new File(targetDir, "userIcon_temp.jpg");
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    
                    // 复制文件
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    // A null stream from the content resolver is reported as an error rather than
                    // leaving an empty file.
                    if (inputStream != null) {
                        try (InputStream in = inputStream;
                             FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                            byte[] buffer = new byte[4096];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, length);
                            }
                        }
                        
                        // 对图片进行裁剪和缩放
                        Bitmap originalBitmap = BitmapFactory.decodeFile(targetFile.getAbsolutePath());
                        // If the copied bytes cannot be decoded, the raw copy is kept and its path
                        // is still emitted.
                        if (originalBitmap != null) {
                            // 计算裁剪区域
                            int width = originalBitmap.getWidth();
                            int height = originalBitmap.getHeight();
                            // Worked example: a 1200 by 900 image gives size 900, x = 150 and y =
                            // 0, so the middle 900 by 900 square is cut and then scaled to 800 by
                            // 800.
                            int size = Math.min(width, height);
                            int x = (width - size) / 2;
                            int y = (height - size) / 2;
                            
                            // 裁剪中心区域
                            Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, x, y, size, size);
                            
                            // 缩放到目标大小
                            int targetSize = 800;
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetSize, targetSize, true);
                            
                            // 保存处理后的图片
                            try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            }
                            
                            // Bitmaps are recycled only after the JPEG has been written, because
                            // compress still reads scaledBitmap.
                            croppedBitmap.recycle();
                            scaledBitmap.recycle();
                            originalBitmap.recycle();
                        }
                        
                        emitter.onNext(targetFile.getAbsolutePath());
                    } else {
                        emitter.onError(new Exception("Cannot open input stream"));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String imagePath) {
                        // iconUrl is set before the existence check, so it changes even when the
                        // preview cannot be refreshed.
                        iconUrl = imagePath;
                        if (BaseUtils.isDirFileExist(iconUrl)) {
                            Bitmap bitmap = BitmapFactory.decodeFile(iconUrl);
                            if (bitmap != null) {
                                user_icon_img.setImageBitmap(bitmap);
                                Logger.i("Image saved and displayed: " + iconUrl);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, iconUrl and the preview keep the previous selection.
                        Logger.i("Error saving image: " + e.getMessage());
                        e.printStackTrace();
                        BaseUtils.toast( UserIconUpdateActivity.this, getString(R.string.operation_failure));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    
    /**
     * 开始图片裁剪 - 请求裁剪应用返回结果
     */
    private void startCropImage(Uri imageUri) {
        try {
            // 创建临时文件，让裁剪应用将结果写入此 URI
            File targetDir = new File(DownLoadDefin.getImageDir(this) + App.app.user.getObjectId());
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            // The crop output and the no-crop fallback share the name userIcon_temp.jpg. Deleting
            // it first matters because handleCropResult only checks that the file exists, so a
            // leftover file would be taken as a fresh crop. The current selection (iconUrl) stays,
            // so a cancelled crop leaves the image that is shown and saved.
            tempImageFile = new File(targetDir, "userIcon_temp.jpg");
            if (tempImageFile.exists() && !tempImageFile.getAbsolutePath().equals(iconUrl)) {
                tempImageFile.delete();
            }

            // 使用 FileProvider 将该文件暴露为 content URI，以便跨应用写入
            cropImageUri = FileProvider.getUriForFile(this, "com.sollevo.en.grammar.fileprovider", tempImageFile);
            // remember input uri so we can revoke permissions later
            pendingInputUri = imageUri;

            // This crop action is not a standard platform action, so whether it resolves depends
            // on the device; the extras ask for a 1:1 crop written at 800 by 800.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(imageUri, "image/*");
            // Ensure the destination app can read the input URI
            intent.setClipData(android.content.ClipData.newRawUri("", imageUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 800);
            intent.putExtra("outputY", 800);
            intent.putExtra("scale", true);
            // return-data 为 false，使用 MediaStore.EXTRA_OUTPUT
            intent.putExtra("return-data", false);
            // With return-data false, the cropper is asked to write the image to the FileProvider
            // Uri rather than returning a bitmap in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            List<android.content.pm.ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // When nothing resolves, the picked image is processed locally and the grants recorded
            // above are withdrawn at once.
            if (resInfoList == null || resInfoList.isEmpty()) {
                Logger.i("No crop app found, saving image directly");
                saveImageFromUri(imageUri);
                // revoke the temporary permissions granted above
                revokeCropPermissions();
                return;
            }

            // Grants read and write on both Uris to every package that can handle the intent,
            // because the EXTRA_OUTPUT Uri is not covered by the intent flags; the grants are
            // withdrawn in revokeCropPermissions.
            for (android.content.pm.ResolveInfo resolveInfo : resInfoList) {
                if (resolveInfo.activityInfo == null || resolveInfo.activityInfo.packageName == null) continue;
                String packageName = resolveInfo.activityInfo.packageName;
                try {
                    grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception ignored) {}
                try {
                    grantUriPermission(resolveInfo.activityInfo.packageName, cropImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception ignored) {}
            }

            // The outcome arrives in cropImageLauncher's callback, which calls handleCropResult
            // only on RESULT_OK.
            cropImageLauncher.launch(intent);
        } catch (Exception e) {
            // Any failure while preparing or launching the crop falls back to the local
            // center-crop and withdraws whatever grants were already made.
            Logger.i("Error starting crop: " + e.getMessage());
            e.printStackTrace();
            // 出错时直接保存原图并撤销权限
            saveImageFromUri(imageUri);
            revokeCropPermissions();
        }
    }
}
