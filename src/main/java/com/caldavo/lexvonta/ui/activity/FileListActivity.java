/*
 * Lists the entries of one download list whose type is 6, and lets the user select entries and
 * hand them to the adapter for deletion. onCreate reads the list id and title from the intent,
 * initialises DownloadManager2, builds the views, loads the data and reports a count. initView has
 * to run before initData, because initData calls notifyDataSetChanged on mAdapter, which initView
 * creates. Edit mode is held in isEdit, and selection in each bean's isSelect flag. Both are read
 * by the click handlers and by the select-all label logic in setSelectType.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.FileInfoBean;
import com.caldavo.lexvonta.dservice.mservice.DownloadManager2;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.ui.adapter.FileListAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileListActivity extends BaseActivity {

    /**
     * Holds the activity itself; it is used as the Context for binding and unbinding the download
     * service.
     */
    private Context context = this;
    /**
     * These view fields are assigned by FileListActivity_ViewBinding from the inflated layout and
     * set back to null when it unbinds.
     */
    @BindView(R.id.deQW)
    ImageView iv_back;

    @BindView(R.id.djCn)
    TextView toolbar_title;

    @BindView(R.id.dkdg)
    IconImageView iv_icon_play;

    @BindView(R.id.dIBe)
    RecyclerView     recyclerView;//垂直列表

    @BindView(R.id.diKy)
    TextView tv_done;

    @BindView(R.id.diuq)
    LinearLayout ly_button_view;

    @BindView(R.id.dGYt)
    TextView tv_select_all;

    @BindView(R.id.dbVD)
    TextView     tv_delete;

    /**
     * Created in initView; initData and every click handler dereference it, so none of them may
     * run before initView.
     */
    private FileListAdapter        mAdapter;
    /**
     * Holds the type-6 entries of the current list. It is given to the adapter before initData
     * fills it, and its isSelect flags drive select-all and delete.
     */
    private List<FileInfoBean> dataList         = new ArrayList<>();
    private String                 list_id;//列表id
    private String                 mtitle;//列表名称
    /**
     * Set by the play icon and cleared by the done button; item clicks update the select-all label
     * only while it is true.
     */
    private boolean                isEdit    = false;// 编辑选择状态
    /**
     * Records whether bindService succeeded, so unbindServiceDownloadService calls unbindService
     * only when a binding was made.
     */
    private boolean isConnected = false;//判断服务是否已绑定
    private Messenger              mServiceMessenger;// 服务端信使，用于向服务端发送消息（请求）
    /**
     * Wrapped in the reply Messenger sent to the service in onServiceConnected, so the service's
     * answers are delivered to it.
     */
    private Handler                mHandler;


    @Override
    protected void setViewText() {
        // Labels come from ByteStringDecoder by index; select-all starts with entry 540, the same
        // label setSelectType shows when not every entry is selected.
        tv_select_all.setText(ByteStringDecoder.getInstance().getString(540));
        tv_delete.setText(ByteStringDecoder.getInstance().getString(661));
        tv_done.setText(ByteStringDecoder.getInstance().getString(756));
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d18visible_rest;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra keys come from ByteStringDecoder and must yield the same strings that
        // startMyActivity writes, or list_id and mtitle stay null.
        list_id = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // Initialised before initData and sendPoint, which both query getFilesByListId.
        DownloadManager2.getInstance().init();
        initView();
        initData();
        sendPoint();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base class tears the activity down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    /**
     * True between onResume and onPause.
     */
    boolean isOnResume;

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
    }

    /**
     * BIND_AUTO_CREATE creates DownloadService if it is not already running; the boolean result
     * becomes isConnected.
     */
    private void bindServiceDownloadService() {
        Intent intent = new Intent(context, DownloadService.class);
        isConnected = context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void unbindServiceDownloadService() {
        if (isConnected) {
            context.unbindService(serviceConnection);
            isConnected = false;
        }
    }

    /**
     * On connect, wraps the service binder in a Messenger and sends a message with what = 2 whose
     * replyTo is this activity's Messenger, giving the service a channel back to mHandler.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        //调用服务绑定时触发
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mServiceMessenger = new Messenger(iBinder);
            Messenger mMessenger = new Messenger(mHandler);
            Message msg = new Message();
            msg.what = 2;
            msg.replyTo = mMessenger;//存放一个Messenger，接受数据使用
            try {
                mServiceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


    /**
     * 是否全部选中
     */
    private boolean getEditSelectType() {
        // Starts at true and turns false at the first unselected bean, so an empty list counts as
        // all selected. For example, flags [true, false, true] give false.
        boolean isSelect = true;
        for (FileInfoBean    bean       :
                dataList) {
            if (!bean.isSelect) {
                isSelect = false;
            }
        }
        return isSelect;
    }


    private void initView() {

        // Initial non-edit state: play icon shown, done hidden, and the play icon given drawable
        // index 220.
        iv_icon_play.setVisibility(View.VISIBLE);
        tv_done.setVisibility(View.GONE);
        iv_icon_play.setMyImageDrawable(220);
        // Enters edit mode by swapping the icons, telling the adapter, redrawing every row and
        // showing the bottom button row.
        iv_icon_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.reportCount(4);
                iv_icon_play.setVisibility(View.GONE);
                tv_done.setVisibility(View.VISIBLE);
                isEdit = true;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                ly_button_view.setVisibility(View.VISIBLE);
            }
        });

        // Leaves edit mode, mirroring the play icon handler. Beans keep their isSelect flags.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.reportCount(4);
                iv_icon_play.setVisibility(View.VISIBLE);
                tv_done.setVisibility(View.GONE);
                isEdit = false;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                ly_button_view.setVisibility(View.GONE);
            }
        });

        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Toggles everything. If all entries are selected they are all cleared, otherwise
               // all are selected. For example, 2 of 3 selected becomes 3 of 3, and a second press
               // clears all 3. The label is then refreshed.
               if(getEditSelectType()){
                   for (FileInfoBean    bean       :
                           dataList) {
                       bean.isSelect=false;
                   }
               }else {
                   for (FileInfoBean    bean       :
                           dataList) {
                       bean.isSelect=true;
                   }
               }
               setSelectType();
               mAdapter.notifyDataSetChanged();

            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes each selected bean to the adapter's sendDeleteFileInfo; this loop removes
                // nothing from dataList itself.
                StatsReporter.reportCount(3);
                for (FileInfoBean    bean       :
                        dataList) {
                    if(bean.isSelect){
                        mAdapter.sendDeleteFileInfo(bean);
                    }
                }
            }
        });


        // mtitle comes from the intent and is null if the extra was absent.
        toolbar_title.setText(mtitle);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                StatsReporter.reportLevel(1,0);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        mAdapter = new FileListAdapter(this);
        // The list is handed over while still empty; initData fills it afterwards and notifies the
        // adapter.
        mAdapter.setDatas(dataList);
        // Outside edit mode an item click leaves the select-all label as it is.
        mAdapter.setItemClickLister(new FileListAdapter.ItemClickListener() {
            @Override
            public void onItemClick() {
                if(isEdit){
                    setSelectType();
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Queries the same list and counts type-6 entries with the same filter as initData, so the
     * reported number matches dataList's size at creation.
     */
    private void sendPoint() {
        List<FileInfoBean> db_list = DownloadManager2.getInstance().getFilesByListId(list_id);
        int size = 0;
        for (int i = 0; i < db_list.size(); i++) {
            FileInfoBean file = db_list.get(i);
            if(file.type== 6){
                size = size + 1;
            }
        }
        StatsReporter.reportCountOne(size);
    }

    private void initData() {
        // Clearing first stops a repeated call from duplicating entries.
        dataList.clear();
        List<FileInfoBean> db_list = DownloadManager2.getInstance().getFilesByListId(list_id);
        for (int i = 0; i < db_list.size(); i++) {
            FileInfoBean file = db_list.get(i);
            // Keeps type-6 files only; stored types [6, 3, 6] give a dataList of two.
            if(file.type== 6){
                dataList.add(file);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void setSelectType(){
        boolean selectType = getEditSelectType();
        // Shows label 589 when every entry is selected, and the initial label 540 otherwise.
        if(selectType){
            tv_select_all.setText(ByteStringDecoder.getInstance().getString(589));
        }else {
            tv_select_all.setText(ByteStringDecoder.getInstance().getString(540));
        }
    }

    /**
     * Sends ACTION_RESUME_ALL to DownloadService. From API 26 a started background service has to
     * be started with startForegroundService, which obliges the service to call startForeground
     * soon after.
     */
    public void sendAllStart() {

        Intent service = new Intent(this, DownloadService.class);
        service.setAction(DownloadService.ACTION_RESUME_ALL);
        service.putExtra(DownloadService.EXTRA_DATA, DownloadService.ACTION_PAUSE_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }

    }

    /**
     * Puts the id, type and title extras under keys from ByteStringDecoder; onCreate reads the id
     * and title back through the same decoder calls.
     */
    public static void startMyActivity(Context context, String id, String title,int type) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

}
