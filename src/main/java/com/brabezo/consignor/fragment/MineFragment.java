package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.ViewPagerFragment;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.UpHeadImgRequestVO;
import com.brabezo.consignor.bean.response.AllMessageResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.LoadingDialog;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.mine.AssignCarrierActivity;
import com.brabezo.consignor.ui.mine.AuthResultActivity;
import com.brabezo.consignor.ui.mine.ChangeAuthenticationInformationActivity;
import com.brabezo.consignor.ui.mine.FeedbackActivity;
import com.brabezo.consignor.ui.mine.IdentificationActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.ui.mine.PersonalSettingActivity;
import com.brabezo.consignor.utils.FilePostUtil;
import com.brabezo.consignor.utils.GlideUtil;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.TakeAlbumUtil;
import com.brabezo.consignor.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" tab. It re-reads stored user data when shown, resumed, returned to with RESULT_OK, or
 * notified by MainActivity.
 */
public class MineFragment extends ViewPagerFragment implements MainActivity.FragmentMessage {


    private static volatile MineFragment mineFragment;
    private LoadingDialog loadingDialog = null;
    TextView messageNumber;
    TextView tvShowName;
    TextView tvShowPhone;
    CircleImageView civ;
    TextView tvIdentificationStatus;
    RelativeLayout lyMyPerson;

    Activity mActivity;

    RelativeLayout rlAssign;
    View lineAssign;

    /**
     * One instance is kept for the process. The volatile field and second null check stop two
     * threads from each creating one. param1 is ignored.
     */
    public static MineFragment newInstance(String param1) {
        if (mineFragment == null) {
            synchronized (MineFragment.class) {
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
            }
        }
        return mineFragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for jumpActivity calls, which take this activity rather than getActivity().
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Views are null until bound, so binding must come before setViews().
        ButterKnife.bind(this, view);
        setViews();
        StatusBarUtil.setStatusBar1(getActivity());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setViews();
        }
    }

    /**
     * Sums the unread counts of all message groups for the badge. For example, 40 + 70 = 110 shows
     * "99+". An empty list, a zero total or a failed request hides the badge.
     */
    private void getMessage() {
        ApiService apiService = HttpMethod.getInstance().create(ApiService.class);
        apiService.messageAmountStatistics()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<AllMessageResponseVO>>(getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<List<AllMessageResponseVO>> data) {
                        List<AllMessageResponseVO> list = data.result;
                        if (list != null && list.size() > 0) {
                            messageNumber.setVisibility(View.VISIBLE);
                            int allMessageSum = 0;//消息总数
                            for (int i = 0; i < list.size(); i++) {
                                allMessageSum += list.get(i).getMessageAmount();
                            }

                            if (allMessageSum > 99) {
                                messageNumber.setText("99+");
                            } else {
                                messageNumber.setText(allMessageSum + "");
                            }

                            // The text "0" is set first and then hidden, so a zero total never
                            // shows.
                            if (allMessageSum == 0) {
                                messageNumber.setVisibility(View.GONE);
                            }
                        } else {
                            messageNumber.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        messageNumber.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Request code 1 is shared by the picture picker and the identification screens. Both refresh
     * the views. Only a result carrying "select_result" starts an upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setViews();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                //用于接收选择后的结果
                ArrayList<String> sList = data.getStringArrayListExtra("select_result");
                if (sList != null && sList.size() > 0) {

                    Bundle mDialogBundle = new Bundle();
                    mDialogBundle.putString("showMsg", "图片上传中...");
                    loadingDialog = LoadingDialog.newInstance(mDialogBundle);
                    loadingDialog.show(getActivity());
                    // Only the first selected image is uploaded. On success, saveHeadImg's
                    // callbacks close the loading dialog.
                    FilePostUtil.postFile(getActivity(), "head_portrait", sList.get(0), new FilePostUtil.onFileSuccessListener() {
                        @Override
                        public void onFileSuccess(BaseInfo baseInfo) {
                            List<String> list = (List<String>) baseInfo.result;
                            // 如果数组不为空
                            if (list != null && list.size() > 0) {
                                String companyLogo = list.get(0);
                                saveHeadImg(companyLogo);
                            }
                        }

                        @Override
                        public void onFileFail(String msg) {
                            loadingDialog.dismiss();
                            ToastUtil.showToastMessage(getContext(), msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * The portrait URL is stored locally and shown only after the server accepts it. A failure
     * leaves the old image and stored value in place.
     */
    private void saveHeadImg(final String companyLogo){
        final UpHeadImgRequestVO upHeadImgRequestVO = new UpHeadImgRequestVO();
        upHeadImgRequestVO.setHeadPortrait(companyLogo);
        ApiService apiService = HttpMethod.getInstance().create(ApiService.class);
        apiService
                .saveheadPortrait(upHeadImgRequestVO)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<Object>(getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<Object> data) {
                        loadingDialog.dismiss();
                        StorageUtil.saveHeadPortrait(getActivity(),companyLogo);//存储头像
                        GlideUtil.loadImageView(getActivity(),companyLogo,civ);
                    }

                    @Override
                    public void onFailure(String e) {
                        loadingDialog.dismiss();
                        ToastUtil.showToastMessage(getActivity(), e);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Mine", "onResume MineFragment");
        // Unread counts are fetched again on every resume, so the badge follows changes made on
        // other screens.
        getMessage();
        tvShowPhone.setText(StringUtils.nullToString(StorageUtil.getShipperPhone(getActivity())));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fragment_mine_headCircleImageView:
                TakeAlbumUtil.selectPicture(getActivity(),1,1);
                break;
            case R.id.fragment_mine_lyMessageCenter:
                startActivity(new Intent(getActivity(),MessageActivity.class));
                break;
            case R.id.fragment_mine_lyMineIdentification:
                // These screens open with request code 1, so returning with RESULT_OK runs
                // setViews() again.
                int status = Global.getInstance().getLoginResult().status;

                if(status == 0){ //0:账户信息待完善  去完善信息
                    jumpActivity(mActivity, ChangeAuthenticationInformationActivity.class, 1);
                }else if (status == 3){ //3:认证已审核拒绝  重新认证
                    jumpActivity(mActivity, IdentificationActivity.class, 1);
                }else { //已经认证通过 认证待审核  展示
                    jumpActivity(mActivity, AuthResultActivity.class, 1);
                }


                break;
            case R.id.fragment_mine_lyMyPerson:
                jumpActivity(mActivity, MyCarriersActivity.class);
                break;
            case R.id.fragment_mine_lyPersonalSetting:
                jumpActivity(mActivity, PersonalSettingActivity.class);
                break;
            case R.id.RlFeedback:
                jumpActivity(mActivity, FeedbackActivity.class);
                break;
            case R.id.rlAssign:
                startActivity(new Intent(getActivity(),AssignCarrierActivity.class));
                break;

        }
    }

    @Override
    public void disposeMessage(Object var) {
        // Called by MainActivity when the user has acted elsewhere.
        setViews();//用户操作了  需要更新界面
    }

    private void setViews() {
        // Reset to the not-identified label on every refresh. Nothing here sets any other status
        // text.
        tvIdentificationStatus.setText(R.string.notIdentification);
        tvShowPhone.setText(StringUtils.nullToString(StorageUtil.getShipperPhone(getActivity())));

        tvShowName.setText(StringUtils.nullToString(StorageUtil.getUserName(getActivity())));

        // With no stored portrait the image view is left untouched, so whatever it showed before
        // stays.
        if(!TextUtils.isEmpty(StorageUtil.getHeadPortrait(getActivity()))){
            Log.e("StorageUtil====>",StorageUtil.getHeadPortrait(getActivity()));
            String str = StorageUtil.getHeadPortrait(getActivity());
            Glide.with(getActivity())//设置头像
                    .load(str)
                    .into(civ);
        }
        // Nothing here shows the assign row again. Once hidden, it stays hidden for the life of
        // this view.
        if(StorageUtil.getUserType(getActivity()).equals("4")) { //用户类型为4时隐藏分派模块
            rlAssign.setVisibility(View.GONE);
            lineAssign.setVisibility(View.GONE);
        }
    }
}
