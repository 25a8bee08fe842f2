/*
 * Feeds a RecyclerView whose first row summarises shared messages from one MessageBean and whose
 * later rows each show one RobotMessageBean. Both row kinds inflate the same layout and fill the
 * same views; they differ only in holder class and data source. Tapping a row's content area
 * passes the adapter position to the listener given to setOnItemClickListener. setData swaps both
 * sources and rebinds every row.
 */
package com.dalritro.blap.module.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalritro.blap.R;
import com.dalritro.blap.module.common.listener.MyItemClickListener;
import com.dalritro.blap.module.common.listener.MyItemLongClickListener;
import com.dalritro.blap.module.mycenter.bean.MessageBean;
import com.dalritro.blap.module.mycenter.bean.RobotMessageBean;
import com.dalritro.blap.tool.LanguageParserTool;
import com.dalritro.blap.utils.DateUtils;
import com.dalritro.blap.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    MessageBean messageShare;
    /**
     * Replaced by the constructor's argument. It must be non-null, since getItemCount calls size()
     * on it.
     */
    List<RobotMessageBean> robotMessageList = new ArrayList<>();
    /**
     * Codes returned by getItemViewType: 0 marks the header at position 0 and 1 marks every robot
     * row.
     */
    private int viewHeader = 0;
    private int viewBody = 1;
    private int viewFoot = 2;
    /**
     * Must be set before any row is tapped, because both click handlers call it directly.
     */
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    public MessageCenterAdapter(Context context, MessageBean messageShare, List<RobotMessageBean> robotMessageList) {
        this.context = context;
        this.messageShare = messageShare;
        this.robotMessageList = robotMessageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the header code gets a BodyViewHolder, over the same row layout.
        if (viewType == viewHeader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_robot_message, parent, false);
            return new HeadItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_robot_message, parent, false);
            return new BodyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadItemViewHolder) {
            //头部
            final HeadItemViewHolder headHolder = (HeadItemViewHolder) holder;
            headHolder.mImagRobot.setImageDrawable(context.getResources().getDrawable(R.drawable.login_xxzx_gxxx));
            headHolder.tvTitle.setText(LanguageParserTool.getInstance().getStringValue("CT_MSG_SharingMessage"));
            // An empty or null message shows the localized "no message yet" text instead.
            if (!TextUtils.isEmpty(messageShare.getMsg())) {
                headHolder.tvContent.setText(messageShare.getMsg());
            } else {
                headHolder.tvContent.setText(LanguageParserTool.getInstance().getStringValue("CT_MSG_NoMessageYet"));
            }
            // The new-message badge shows only for the exact string "1"; null, "0" or any other
            // value hides it.
            if (messageShare.getIsHadNewMsg() != null && messageShare.getIsHadNewMsg().equals("1")) {
                headHolder.mImagNewMessage.setVisibility(View.VISIBLE);
            } else {
                headHolder.mImagNewMessage.setVisibility(View.GONE);
            }
            // Text is set in both branches so that a reused row never keeps an earlier time.
            if (!TextUtils.isEmpty(messageShare.getMsgTime())) {
                headHolder.tvTime.setText(DateUtils.getStrTime11(messageShare.getMsgTime()));
            } else {
                headHolder.tvTime.setText("");
            }
            // The listener is replaced on every bind, so it captures the position of the current
            // binding.
            headHolder.rtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(view, position);
                }
            });
        } else if (holder instanceof BodyViewHolder) {
            // Position 0 is the header, so robot rows are shifted by one: position 3 reads list
            // index 2.
            final RobotMessageBean bean = robotMessageList.get(position - 1);
            String title = "";
            // The title is the device name when it is non-empty, else the robot name, else an
            // empty string.
            if (bean.getDeviceName() != null && !bean.getDeviceName().equals("")) {
                title = bean.getDeviceName();
            } else if (bean.getRobotName() != null) {
                title = bean.getRobotName();
            }
            final BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            // The share marker in the shared layout is hidden for every robot row.
            bodyHolder.vwShare.setVisibility(View.GONE);
            if (bean.getRobotImg() != null) {
                GlideUtils.displayImage(bean.getRobotImg(), bodyHolder.mImagRobot);
            } else {
                // A recycled holder drops the previous robot's image, and any load of it still running.
                Glide.clear(bodyHolder.mImagRobot);
            }
            bodyHolder.tvTitle.setText(title);
            // A null message object, a null text or an empty text all fall back to the localized
            // placeholder.
            if (bean.getMessage() != null && bean.getMessage().getMsg() != null && !TextUtils.isEmpty(bean.getMessage().getMsg())) {
                bodyHolder.tvContent.setText(bean.getMessage().getMsg());
            } else {
                bodyHolder.tvContent.setText(LanguageParserTool.getInstance().getStringValue("CT_MSG_NoMessageYet"));
            }
            // Same rule as the header badge: only "1" shows it, including when the message object
            // is null.
            if (bean.getMessage() != null && bean.getMessage().getIsHadNewMsg() != null && bean.getMessage().getIsHadNewMsg().equals("1")) {
                bodyHolder.mImagNewMessage.setVisibility(View.VISIBLE);
            } else {
                bodyHolder.mImagNewMessage.setVisibility(View.GONE);
            }
            if (bean.getMessage() != null && bean.getMessage().getMsgTime() != null && !TextUtils.isEmpty(bean.getMessage().getMsgTime())) {
                bodyHolder.tvTime.setText(DateUtils.getStrTime11(bean.getMessage().getMsgTime()));
            } else {
                bodyHolder.tvTime.setText("");
            }
            bodyHolder.rtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per robot plus the header. For example, 4 robots give 5 rows; an empty list
        // gives 1 row, the header alone.
        if (robotMessageList.size() > 0) {
            return robotMessageList.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position maps to a robot entry in
        // onBindViewHolder.
        if (position == 0) {
            return viewHeader;
        } else {
            return viewBody;
        }
    }

    /**
     * Stores the given references rather than copies. notifyDataSetChanged then redraws the header
     * and every robot row from them.
     */
    public void setData(MessageBean messageShare, List<RobotMessageBean> robotMessageList) {
        this.messageShare = messageShare;
        this.robotMessageList = robotMessageList;
        notifyDataSetChanged();
    }

    /**
     * Holder for the header row. Its fields resolve to the same view ids as BodyViewHolder,
     * because both inflate one layout.
     */
    public class HeadItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rt_content)
        RelativeLayout rtContent;
        @BindView(R.id.iv_robot)
        ImageView mImagRobot;
        @BindView(R.id.iv_new_message)
        ImageView mImagNewMessage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.vw_share)
        View vwShare;

        HeadItemViewHolder(View view) {
            super(view);
            // Binding in the constructor fills every annotated field before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for each robot row. Only the instanceof check in onBindViewHolder tells it apart from
     * the header holder.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rt_content)
        RelativeLayout rtContent;
        @BindView(R.id.iv_robot)
        ImageView mImagRobot;
        @BindView(R.id.iv_new_message)
        ImageView mImagNewMessage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.vw_share)
        View vwShare;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row, where 0 is the header and n is robot index
     * n-1.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
