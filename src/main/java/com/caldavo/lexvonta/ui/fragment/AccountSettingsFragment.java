/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday and bound
 * phone. The views are filled from UserSession when the activity is created. Edits from the
 * dialogs, the date picker and the photo flow only change the views and local fields; nothing is
 * sent until onBackPressed passes the collected values to submit. A new avatar comes from the
 * camera or the gallery, goes through a crop activity, and the returned bitmap is saved to a file
 * recorded in urlpath and ishaveimage. After a successful push, upUserInfo requests the profile
 * again, stores it in UserSession and posts an update event on RxBus.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.event.ICallback;
import com.caldavo.lexvonta.data.event.UserInfoEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.dialogs.PhotoPickerDialog;
import com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog;
import com.caldavo.lexvonta.ui.dialogs.GenderDialog;
import com.caldavo.lexvonta.ui.dialogs.LogoutDialog;
import com.caldavo.lexvonta.ui.dialogs.ChangePhoneDialog;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentFileUtils;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.view.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnClickListener itself, so setClick registers this one handler on every row and
 * onClick dispatches on the view id.
 */
public class AccountSettingsFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Request codes shared by startActivityForResult and requestPermissions. The camera permission
     * request is tagged RC_CHOOSE_PHOTO and the gallery one RC_TAKE_PHOTO, and
     * onRequestPermissionsResult maps them back the same way.
     */
    public static final int RC_CHOOSE_PHOTO = 2;
    public static final int RC_TAKE_PHOTO = 4;
    public static final int RC_PhotoZoom = 3;
    @BindView(R.id.dojI)
    LinearLayout ly_set_header;
    @BindView(R.id.dAzp)
    LinearLayout ly_set_nickname;
    @BindView(R.id.dlub)
    LinearLayout ly_set_gender;
    @BindView(R.id.dOjH)
    LinearLayout ll_bound_phone_num;
    @BindView(R.id.dnum)
    LinearLayout ly_set_birthday;
    @BindView(R.id.dhHh)
    CircleImageView image;
    @BindView(R.id.dnnR)
    TextView tv_birthady;
    @BindView(R.id.djgN)
    TextView tv_gender;
    @BindView(R.id.dJLk)
    TextView tv_nickname;
    @BindView(R.id.dMPh)
    TextView tv_email;
    @BindView(R.id.dCSY)
    TextView tv_switch_account;
    @BindView(R.id.ddaT)
    TextView tv_sign_out;
    @BindView(R.id.daFa)
    TextView tv_bound;

    @BindView(R.id.dbus)
    TextView tv_email_title;
    @BindView(R.id.dAQT)
    TextView tv_google_title;
    @BindView(R.id.dNYz)
    TextView tv_birthday_title;
    @BindView(R.id.deHt)
    TextView tv_gender_title;
    @BindView(R.id.dOMv)
    TextView tv_nickname_title;
    @BindView(R.id.dEiU)
    TextView tv_pro_title;
    /**
     * Gender code kept as a string: "1" and "2" each have a label, and any other value shows
     * blank. It is overwritten from the profile in setClick and by the gender dialog, then sent by
     * submit.
     */
    private String gender = "1";
    // 刚刚的照片结果
    private File photoFile;
    /**
     * Content URI for photoFile on API 24 and above; takePhoto sets it and passes it as the
     * capture output.
     */
    private Uri imageUri;
    /**
     * Path of the saved cropped avatar. It stays empty until a crop result arrives and is sent
     * as-is by submit.
     */
    private String urlpath = "";
    private UserInfo personInfo;
    /**
     * Holds yyyy-MM-dd text once the date picker sets it, otherwise whatever the profile held.
     */
    private String birthday = "";
    private String phoneNum = "";
    /**
     * 0 until a cropped avatar is saved, then 1; submit sends it alongside urlpath.
     */
    private int ishaveimage = 0;

    /**
     * 选择图片
     */
    private void choosePhoto() {
        // ACTION_PICK on the external images collection lets the user pick one image. The result
        // returns to onActivityResult under RC_CHOOSE_PHOTO, which sends it to cropping.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);

    }

    /**
     * Each row in onClick passes its own fixed number here; the phone row reports nothing.
     */
    private void sendPoint(int id) {
        EventReporter.reportClick(id);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.b5frontiers_proxy;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventReporter.reportPageView();
        // setClick touches the bound views, so it must run after they exist.
        setClick();

    }


    /**
     * 设置点击事件
     */
    private void setClick() {

        ly_set_header.setOnClickListener(this);
        ly_set_nickname.setOnClickListener(this);
        ly_set_gender.setOnClickListener(this);
        ly_set_birthday.setOnClickListener(this);
        tv_switch_account.setOnClickListener(this);
        tv_sign_out.setOnClickListener(this);
        ll_bound_phone_num.setOnClickListener(this);

        // The cached profile is read once. With no profile, the views keep their layout defaults
        // and gender stays "1".
        personInfo = UserSession.getUserInfo();
        if (personInfo != null) {
            ImageLoader.loadImage(getActivity(), image, personInfo.user_face, R.drawable.b0honore_manual);
            tv_nickname.setText(personInfo.user_name);
            // Only "2" and "1" have labels; any other code, including null, clears the text.
            if (TextUtils.equals(personInfo.user_gender, "2")) {
                tv_gender.setText(StringResolver.getInstance().getString(374));
            } else if (TextUtils.equals(personInfo.user_gender, "1")) {
                tv_gender.setText(StringResolver.getInstance().getString(454));
            } else {
                tv_gender.setText("");
            }


            // These copies are what submit sends, so an untouched screen pushes back the same
            // gender, birthday and phone. gender becomes null here if the profile has none.
            gender = personInfo.user_gender;
            phoneNum = personInfo.phone;
            tv_birthady.setText(personInfo.user_birth);
            tv_email.setText(personInfo.email);
            tv_bound.setText(personInfo.phone);
            birthday = personInfo.user_birth;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked. For RC_CHOOSE_PHOTO that is CAMERA, since it comes
        // first in that request. For RC_TAKE_PHOTO the gallery opens whatever the result.
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                // 未授予相机权限时不启动相机
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            case RC_TAKE_PHOTO:
                choosePhoto();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; each id matches the row field bound to it above.
        switch (v.getId()) {
            case R.id.dojI:
                sendPoint(1);
                // Offers camera or gallery. Each path requests permissions first if its key
                // permission is missing, and otherwise starts straight away.
                PhotoPickerDialog avatarSourceDialog = new PhotoPickerDialog(getActivity());
                avatarSourceDialog.setOnPhotoOptionListener(new PhotoPickerDialog.OnPhotoOptionListener() {
                    @Override
                    public void onTakePhoto() {
                        // Only CAMERA is checked. If it is missing, camera and storage permissions
                        // are requested together under RC_CHOOSE_PHOTO.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    RC_CHOOSE_PHOTO);
                        } else {
                            takePhoto();
                        }
                        //拍照
                    }

                    @Override
                    public void onChoosePhoto() {
                        //图库
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // If READ_EXTERNAL_STORAGE is missing, storage permissions are
                            // requested under RC_TAKE_PHOTO, whose result opens the gallery.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_TAKE_PHOTO);
                        } else {
                            choosePhoto();
                        }
                    }
                });
                avatarSourceDialog.show();
                break;
            case R.id.dAzp:
                sendPoint(2);
                // The dialog is pre-filled with the shown nickname, and an empty confirm leaves it
                // unchanged. The new name lives only in tv_nickname until onBackPressed reads it
                // from there.
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(getActivity());
                changeNameDialog.setName(tv_nickname.getText().toString());
                changeNameDialog.setListener(new ChangeNameDialog.ChangeNameListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String name) {
                        if (!name.isEmpty()) {
                            tv_nickname.setText(name);
                        }
                    }
                });
                changeNameDialog.show();
                break;
            case R.id.dlub:
                sendPoint(4);
                // The dialog starts on the current gender code, and each choice updates both the
                // gender field and the label.
                GenderDialog genderSelectDialog = new GenderDialog(getActivity());
                genderSelectDialog.setGender(gender);
                genderSelectDialog.setOnGenderSelectedListener(new GenderDialog.OnGenderSelectedListener() {
                    @Override
                    public void onFemaleSelected() {
                        gender = "2";
                        tv_gender.setText(StringResolver.getInstance().getString(374));
                    }

                    @Override
                    public void onMaleSelected() {
                        gender = "1";
                        tv_gender.setText(StringResolver.getInstance().getString(454));
                    }
                });
                genderSelectDialog.show();
                break;
            case R.id.ddaT:
                sendPoint(6);
                LogoutDialog logoutDialog = new LogoutDialog(getActivity());
                logoutDialog.setListener(new LogoutDialog.OnLogoutListener() {
                    @Override
                    public void onConfirm(int type, Object extras) {
                        // On confirm the session is logged out and the host activity is finished.
                        UserSession.logout(true);
                        getActivity().finish();
                    }
                });
                logoutDialog.show();
                break;

            case R.id.dCSY:
                sendPoint(5);
                // Opens the page selected by "4" through ActivityLauncher, then finishes the host
                // activity.
                ActivityLauncher.openPage(getActivity(), "4");
                getActivity().finish();
                break;
            // 绑定手机号码

            case R.id.dOjH:
                // A non-empty confirmed number updates both the label and phoneNum, which submit
                // sends; an empty one changes nothing.
                ChangePhoneDialog phoneChangeDialog = new ChangePhoneDialog(mActivity);
                phoneChangeDialog.setPhone(phoneNum);
                phoneChangeDialog.setOnPhoneChangedListener(new ChangePhoneDialog.OnPhoneChangedListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String phoneNumber) {
                        if (!phoneNumber.isEmpty()) {
                            tv_bound.setText(phoneNumber);
                            phoneNum = phoneNumber;
                        }
                    }
                });
                phoneChangeDialog.show();
                break;
            case R.id.dnum:
                sendPoint(3);
                // The picker opens on today's date, not on the stored birthday.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, hence month + 1, and months and days
                        // below 10 get a leading zero. For example, year 1990, month 2, day 5
                        // gives "1990-03-05".
                        birthday = year + "-" + ((month + 1 > 9) ? (month + 1) : ("0" + (month + 1))) + "-" + ((dayOfMonth > 9) ? dayOfMonth : ("0" + dayOfMonth));
                        tv_birthady.setText(birthday);
                    }
                }, year, month, day);
                datePickerDialog.show();

                break;
            default:
                break;
        }
    }


    // 裁剪图片
    public void startPhotoZoom(Uri uri) {
        // Sends the image to the crop action for a square result. Because return-data is set, the
        // cropped bitmap comes back in the intent extras, and onActivityResult handles it under
        // RC_PhotoZoom.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);

        // Lets the crop activity read the source URI, which is a content URI on API 24 and above.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RC_PhotoZoom);
    }

    // 调用摄像头

    private void takePhoto() {
        // Creates an empty file in a photo folder under the download path and asks the camera app
        // to write the capture into it. The result arrives under RC_TAKE_PHOTO and is read back
        // from photoFile.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(StorageUtils.getDownloadFilePath() + File.separator + App.getInstance().getPackageName() + File.separator + "photo"
                + File.separator);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            file.mkdirs();
        }
        photoFile = new File(file, StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            // Deleting and then recreating leaves a fresh empty file at the same path. A failure
            // here is only logged, and the capture still starts.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 大于7.0使用此方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = IntentFileUtils.getFileUri(getActivity(), photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            // 小于7.0使用此方法
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        // Adds an extra whose value is the JPEG format name.
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera branch checks resultCode; the other branches rely on the intent being
        // null to detect a cancel.
        switch (requestCode) {
            // 如果是调用相册
            case RC_CHOOSE_PHOTO:
                // A null intent ends here; otherwise the picked URI goes straight to cropping.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // 开始对图片进行裁剪处理
                startPhotoZoom(uri);
                break;
            // 如果是调用相机拍照
            case RC_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // photoFile holds the capture, so the crop gets its content URI. On cancel
                    // nothing happens and the empty file remains.
                    startPhotoZoom(IntentFileUtils.getFileUri(getActivity(), photoFile));
                }
                break;

            // 取得裁剪后的图片
            case RC_PhotoZoom:
                // 取消裁剪时 data 为空
                if (data == null) {
                    return;
                }
                // The crop result is a Bitmap in the extras. It is saved under a name that starts
                // with the current time in milliseconds, and urlpath takes the saved path.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable(StringResolver.decode(new byte[]{}, new byte[]{}));
                    long times = new Date().getTime();
                    urlpath = FileUtils.saveBitmap(getActivity(), times + StringResolver.decode(new byte[]{}, new byte[]{}), photo);
                    image.setImageBitmap(photo);
                    // Marks that an avatar is pending for the next submit.
                    ishaveimage = 1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * 提交个人信息
     */
    private void submit(String nick_name, String gender, String birthday, String massage, String urlpath, int ishaveimage, String phone) {

        // The id that onBackPressed reads is passed in the massage slot. A failure toasts the
        // throwable's message. A response whose body and data are both non-null triggers
        // upUserInfo; any other response ends here.
        DataSource.pushUserInfo(nick_name, gender, birthday, massage, urlpath, ishaveimage, phone, new ICallback<PushResponse>() {
            @Override
            public void onFailure(Call<PushResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.showToast(getActivity(), t.getMessage());
            }

            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                super.onResponse(call, response);
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }

            @Override
            public void setListener(OnGetResponseTime onGetResponseTime) {
                super.setListener(onGetResponseTime);
            }
        });
    }

    private void upUserInfo() {
        // The stored user id, or an empty string if none, is both the request argument and the uid
        // saved below.
        String string = PrefsHelper.getString(App.getInstance(), EncodedStrings.KEY_USER_ID, "");

        RequestApi.postStringAndToken335(string, new ResultCallback() {
            @Override
            public void onFailed(int code, String errorMsg) {

                // Only code -2 shows a message; other failures are silent.
                if (code == -2) {
                    ToastHelper.show(StringResolver.getInstance().getString(334));
                }


            }

            @Override
            public void onSuccess(int code, String response) {
                UserInfoResponse userInfoResponse = JsonUtils.fromJson(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    UserInfo originalUserInfo = UserSession.getUserInfo();
                    // If the session had no profile, loginResponse.data is left unset and only
                    // userInfo carries the new values.
                    LoginResponse loginResponse = new LoginResponse();
                    if (originalUserInfo != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        // Keeps fid, master, val and pid from the previous session, so only the
                        // profile part of the saved state changes.
                        dataBean.uid = string;
                        dataBean.fid = originalUserInfo.fid;
                        dataBean.master = originalUserInfo.master;
                        dataBean.val = originalUserInfo.val;
                        dataBean.pid = originalUserInfo.pid;
                        loginResponse.data = dataBean;
                    }
                    UserSession.saveUserInfo(loginResponse, userInfo);

                    // Subscribers on the default RxBus receive the new profile under
                    // EVENT_USER_INFO_UPDATED.
                    RxBus.getDefault().post(new UserInfoEvent(ApiConstants.EVENT_USER_INFO_UPDATED, userInfo));
                } else {
                    ToastHelper.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }


            }
        });
    }

    // 返回时提交个人信息
    @Override
    public boolean onBackPressed() {

        // The null checks cover views already cleared by unbind, and with no logged-in user
        // nothing is sent. The avatar fields travel unchanged, so with no new avatar urlpath is
        // empty and ishaveimage is 0.
        if (tv_nickname != null && tv_birthady != null) {
            if (UserSession.isLoggedIn()) {
                String u0 = PrefsHelper.getString(App.getInstance(), EncodedStrings.KEY_USER_ID, "");
                submit(tv_nickname.getText().toString(), gender, birthday, u0, urlpath, ishaveimage, phoneNum);
            }
        }


        // The base class decides whether the back press is consumed, whether or not a push was
        // started above.
        return super.onBackPressed();
    }

    @Override
    protected void setViewText() {


        // Titles and the two action labels are set in code from StringResolver by numeric key, not
        // taken from the layout.
        tv_email_title.setText(StringResolver.getInstance().getString(945));
        tv_sign_out.setText(StringResolver.getInstance().getString(333));
        tv_switch_account.setText(StringResolver.getInstance().getString(497));
        tv_google_title.setText(StringResolver.getInstance().getString(793));
        tv_birthday_title.setText(StringResolver.getInstance().getString(305));
        tv_gender_title.setText(StringResolver.getInstance().getString(227));
        tv_nickname_title.setText(StringResolver.getInstance().getString(553));
        tv_pro_title.setText(StringResolver.getInstance().getString(409));
    }

}
