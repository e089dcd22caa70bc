/*
 * Runs a customer service chat. Messages are stored locally as ChatInfo rows through LitePal and
 * shown in a RecyclerView, while typed text or one picked image is sent to the server and fetched
 * replies are added to the local store. Every request is a signed parameter list, starting with
 * time and access token, sent through the presenter with a numeric tag. Results come back in
 * onUpdateView keyed by that tag: 39 for a sent message, 40 for fetched replies and 41 for the
 * unread count. An image travels through the picker, onActivityResult, compression,
 * commpressImgFinish and then the upload.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.Interface.PsqCompressInterface;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.FeedBackAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.ReadFeedBackBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.db.ChatInfo;
import com.melvetix.shuke.mvpandrequest.RequestCons;
import com.melvetix.shuke.utils.DeviceUtils;
import com.melvetix.shuke.utils.PsqLogUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

@SuppressWarnings("ALL")
public class SkCustomerServiceActivity extends BaseActivity implements PsqCompressInterface {
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.edt_msg)
    EditText edt_msg;
    @BindView(R.id.img_img)
    ImageView img_img;
    @BindView(R.id.recycler_feedback)
    RecyclerView recycler_feedback;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Access token read from preferences in initData and included in every signed request.
     */
    private String token;
    /**
     * Timestamp of the latest request; it is recomputed before each request and added to that
     * request's signed list.
     */
    private String time;
    /**
     * Local chat history loaded from LitePal; after each save it is replaced by a fresh query and
     * handed to the adapter.
     */
    private List<ChatInfo> chatInfoList;
    private ChatInfo chatInfobean;
    private List<ReadFeedBackBean> readFeedBackBeanList;
    private String headimgurl;
    private Bundle bundle;
    private String order_number;
    private String isbn;
    private String recovery_number;
    private BaseResponse bs;
    /**
     * Text of the outgoing message. The text watcher keeps it in step with the edit box, the send
     * click reads it again, and case 39 stores it with the sent message.
     */
    private String msg;
    /**
     * Compressed image paths from the last pick; only the first path is uploaded, and the field is
     * cleared once that message is stored.
     */
    private List<String> img;
    /**
     * Points at this activity so that compression results come back to commpressImgFinish.
     */
    private PsqCompressInterface compressInterface;

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_skcustomerservice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.skCustomerService));
        token = PsqSavePreference.getString("token");
        bundle = getIntent().getExtras();
        // Extras are optional; without them the order, ISBN and recovery numbers stay null.
        if (bundle != null) {
            order_number = bundle.getString("order_number");
            isbn = bundle.getString("isbn");
            recovery_number = bundle.getString("recovery_number");
        }

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getReadFeedback();
            }
        });
        // The image button shows while the box is empty; the watcher below swaps it for the send
        // text once anything is typed.
        img_img.setVisibility(View.VISIBLE);
        edt_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // msg is trimmed, but the swap tests the untrimmed length, so whitespace alone
                // still shows the send text.
                msg = s.toString().trim();
                if (s.toString().length() != 0) {
                    img_img.setVisibility(View.GONE);
                    tv_msg.setVisibility(View.VISIBLE);
                } else {
                    tv_msg.setVisibility(View.GONE);
                    img_img.setVisibility(View.VISIBLE);
                }
            }
        });
        // History has to be loaded before initFeedBackList, which passes this list to the adapter.
        chatInfoList = LitePal.findAll(ChatInfo.class);
        getUnreadFeedBack();
        initFeedBackList();
        compressInterface = this;
    }

    @OnClick({R.id.rl_back, R.id.tv_msg, R.id.img_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_msg:
                // Reads the raw text again here, so the untrimmed text is sent in place of the
                // trimmed value the watcher stored.
                msg = edt_msg.getText().toString();
                getsendFeedbackMsg();
                break;
            case R.id.img_img:
                // Sets up the image picker and opens the gallery; the picked items return through
                // onActivityResult.
                PsqUtils.initImagePicker(1);
                PsqUtils.intentToGallery(mActivity, 2);
                break;
        }
    }

    //加载反馈列表
    private void initFeedBackList() {
        headimgurl = PsqSavePreference.getString("headimgurl");
        // The avatar URL from preferences is given to the adapter along with the shared
        // chatInfoList.
        feedBackAdapter = new FeedBackAdapter(chatInfoList, headimgurl);
        recycler_feedback.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_feedback.setAdapter(feedBackAdapter);
        // Starts scrolled to the last row of the list.
        recycler_feedback.scrollToPosition(feedBackAdapter.getItemCount() - 1);
        feedBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_right:
                        // onUpdateView always hands the adapter the same list object it assigns to
                        // chatInfoList, so the adapter's position indexes this list directly.
                        PsqUtils.seeBigImageDialog(mActivity, chatInfoList.get(position).getImg());
                        break;
                }
            }
        });
    }

    //获取聊天列表
    public void getReadFeedback() {
        // The current time is formatted as yyyy-MM-dd HH:mm:ss and turned into a timestamp by
        // dateTimeStamp.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("time", time));
        list.add(new SignBean("accesstoken", token));
        // The list is sent both as a map and as its signature from signatureParamCode, so the
        // signature covers exactly the entries added above; tag 40 routes the reply to the fetch
        // branch of onUpdateView.
        presenter.getReadFeedback(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 40);
    }

    //获取未读消息数量
    public void getUnreadFeedBack() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("time", time));
        list.add(new SignBean("accesstoken", token));
        // Uses the same two signed fields as getReadFeedback; tag 41 routes the count to
        // onUpdateView.
        presenter.getUnreadFeedBack(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 41);
    }

    //发送反馈文字
    public void getsendFeedbackMsg() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("time", time));
        list.add(new SignBean("accesstoken", token));
        // A text message carries msg, an empty img and the order, ISBN and recovery numbers from
        // the extras; tag 39 is shared with image sends.
        list.add(new SignBean("msg", msg));
        list.add(new SignBean("img", ""));
        list.add(new SignBean("type", "android"));
        list.add(new SignBean("model", DeviceUtils.getPhoneModel()));
        list.add(new SignBean("systen_version", DeviceUtils.getBuildVersion()));
        list.add(new SignBean("app_version", DeviceUtils.getVersionCode(mActivity)));
        list.add(new SignBean("info", ""));
        list.add(new SignBean("order_number", order_number));
        list.add(new SignBean("isbn", isbn));
        list.add(new SignBean("recovery_number", recovery_number));
        presenter.getSendFeedback(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 39);
    }

    //发送反馈图片
    public void getsendFeedbackImg() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        // The signature is built over a list that mirrors the upload fields with empty msg, img
        // and info, while the presenter receives those fields as separate arguments plus the first
        // compressed file; the order numbers appear in neither.
        list.add(new SignBean("time", time));
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("msg", ""));
        list.add(new SignBean("img", ""));
        list.add(new SignBean("type", "android"));
        list.add(new SignBean("model", DeviceUtils.getPhoneModel()));
        list.add(new SignBean("systen_version", DeviceUtils.getBuildVersion()));
        list.add(new SignBean("app_version", DeviceUtils.getVersionCode(mActivity)));
        list.add(new SignBean("info", ""));
        // img must hold at least one path here, which commpressImgFinish ensures by setting it
        // just before this call.
        presenter.getSendFeedbackImg(token, time, "android",
                DeviceUtils.getPhoneModel(), DeviceUtils.getBuildVersion(), DeviceUtils.getVersionCode(mActivity), PsqUtils.signatureParamCode(list), new File(img.get(0)), 39);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PsqLogUtil.i("resultCode=：" + resultCode);
        // Switches on resultCode, not requestCode: 1004 is handled as an image pick, and any other
        // result is ignored.
        switch (resultCode) {
            //图片选择
            case 1004:
                if (data != null) {
                    // The picked items are read from the extra_result_items extra and reduced to
                    // file paths for compression.
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    List<String> photos = new ArrayList<>();
                    for (ImageItem imageItem : imageItems) {
                        photos.add(imageItem.path);
                    }
                    //图片压缩
                    PsqUtils.psqCompressImgs(getApplicationContext(), this, photos, compressInterface);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void commpressImgFinish(Integer code, List<String> compressImgs) {
        // Only the finished code triggers an upload; the compressed list replaces img so that
        // getsendFeedbackImg and the later tag-39 branch both use its first path.
        if (code != 0 && code.equals(RequestCons.CompressImgFinished)) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = compressImgs.get(0);
            img = compressImgs;
            PsqLogUtil.i("选择头像压缩result=" + imageItem.path);
            getsendFeedbackImg();
        }
    }

    @Override
    public void onUpdateView(int reqTag, Object object) {
        super.onUpdateView(reqTag, object);
        switch (reqTag) {
            case 40:
                // Each fetched reply is saved as a role-1 row with its image path and text; rows
                // sent from this screen use role 2. The whole table is then read back, so stored
                // and new rows appear in one list.
                bs = (BaseResponse) object;
                // Stops the pull-to-refresh animation.
                smartRefreshLayout.finishRefresh();
                readFeedBackBeanList = (List<ReadFeedBackBean>) bs.data;
                for (int i = 0; i < readFeedBackBeanList.size(); i++) {
                    chatInfobean = new ChatInfo();
                    chatInfobean.setImg(readFeedBackBeanList.get(i).getImg_path());
                    chatInfobean.setRole(1);
                    chatInfobean.setTv_msg(readFeedBackBeanList.get(i).getMsg());
                    chatInfobean.save();
                }
                // setNewData hands the adapter the freshly queried list, so the adapter and
                // chatInfoList share the same object for item clicks.
                chatInfoList.clear();
                chatInfoList = LitePal.findAll(ChatInfo.class);
                feedBackAdapter.setNewData(chatInfoList);
                feedBackAdapter.notifyDataSetChanged();
                break;
            case 39:
                // A sent message, whether text or image, is stored locally only when the server
                // call reports back under tag 39; the image path is attached when img is set.
                chatInfobean = new ChatInfo();
                if (img != null) {
                    chatInfobean.setImg(img.get(0));
                    // the sent image belongs to this message only
                    img = null;
                }
                chatInfobean.setRole(2);
                // msg is stored as the text; for an image send it holds whatever msg last
                // contained.
                chatInfobean.setTv_msg(msg);
                chatInfobean.save();
                chatInfoList.clear();
                chatInfoList = LitePal.findAll(ChatInfo.class);
                feedBackAdapter.setNewData(chatInfoList);
                feedBackAdapter.notifyDataSetChanged();
                // Clearing the box also fires the text watcher, which empties msg and shows the
                // image button again.
                edt_msg.setText("");
                break;
            case 41:
                bs = (BaseResponse) object;
                // An Integer count is shown in a toast, while a Double above zero fetches replies;
                // for example 2.0 calls getReadFeedback and 0.0 does nothing.
                if (bs.data instanceof Integer) {
                    showToast("" + (int) bs.data);
                } else if (bs.data instanceof Double) {
                    double num = (double) bs.data;
                    if (num > 0) {
                        getReadFeedback();
                    }
                }
                break;
        }
    }
}
