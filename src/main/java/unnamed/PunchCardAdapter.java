package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import java.util.List;

public class PunchCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    public Context context;
    public List<PunchCard> cards;

    public interface ItemClickListener{
        void onItemClick(int position);
    }
    public ItemClickListener listener;
    public PunchCardAdapter(Context context, List<PunchCard> cards){
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.punch_card_item_layout, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardHolder = (CardViewHolder) holder;
        PunchCard card = cards.get(position);
        cardHolder.titleText.setText(card.name);
        String time = DailyRoutineItem.get(card.id).getStartTime() + "-" + DailyRoutineItem.get(card.id).getEndTime();
        cardHolder.timeText.setText(time.replace(".", ":"));
        bindPeriod(cardHolder, position);
        bindStatus(card, cardHolder);
        cardHolder.bgImage.setTag(R.string.position_tag, position);
        cardHolder.bgImage.setOnClickListener(this);
    }

    public final void bindPeriod(CardViewHolder cardHolder, int position){
        if(position == 0){
            cardHolder.headerGroup.setVisibility(View.VISIBLE);
            cardHolder.classifyText.setText("上午");
        }else if(position == 5) {
            cardHolder.headerGroup.setVisibility(View.VISIBLE);
            cardHolder.classifyText.setText("中午");
        }else if(position == 9){
            cardHolder.headerGroup.setVisibility(View.VISIBLE);
            cardHolder.classifyText.setText("下午");
        }else if(position == 15){
            cardHolder.headerGroup.setVisibility(View.VISIBLE);
            cardHolder.classifyText.setText("晚上");
        }else {
            cardHolder.headerGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 设置打卡状态
     */
    public final void bindStatus(PunchCard card, CardViewHolder cardHolder){
        cardHolder.succIcon.setVisibility(View.GONE);  // 完成
        cardHolder.bgImage.setVisibility(View.GONE);   // 打卡进入图标
        cardHolder.typeText.setVisibility(View.GONE);
        cardHolder.makeupGroup.setVisibility(View.GONE); //补签图标
        if(card.status == PunchStatus.completed.getValue() || card.status == PunchStatus.makeUpCard.getValue()){
            cardHolder.succIcon.setVisibility(View.VISIBLE);
        }else if(card.status == PunchStatus.canPunch.getValue()){ // 立即打卡
            cardHolder.bgImage.setVisibility(View.VISIBLE);
            cardHolder.bgImage.setImageResource(R.drawable.punch_bg_enable);
            cardHolder.typeText.setVisibility(View.VISIBLE);
            cardHolder.typeText.setText("立即打卡");
            cardHolder.typeText.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(card.status == PunchStatus.canMakeUpCard.getValue()){ // 补签
            cardHolder.bgImage.setVisibility(View.VISIBLE);
            cardHolder.bgImage.setImageResource(R.drawable.punch_bg_remake);
            cardHolder.makeupGroup.setVisibility(View.VISIBLE);
        }else if(card.status == PunchStatus.Pending.getValue()){
            cardHolder.bgImage.setVisibility(View.VISIBLE);
            cardHolder.bgImage.setImageResource(R.drawable.punch_bg_disable);
            cardHolder.typeText.setVisibility(View.VISIBLE);
            cardHolder.typeText.setText("未开启");
            cardHolder.typeText.setTextColor(Color.parseColor("#BFC1CF"));
        }
    }

    private class CardViewHolder extends RecyclerView.ViewHolder{

        public Group headerGroup;

        public Group makeupGroup;
        public TextView classifyText;

        public TextView titleText;
        public TextView timeText;
        public ImageView succIcon;
        public ImageView bgImage;
        public TextView typeText;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            headerGroup = itemView.findViewById(R.id.header_sign_group);
            classifyText = itemView.findViewById(R.id.classify_tv);
            titleText = itemView.findViewById(R.id.punch_title_tv);
            timeText = itemView.findViewById(R.id.punch_time_tv);
            succIcon = itemView.findViewById(R.id.punch_succ_iv);
            bgImage = itemView.findViewById(R.id.punch_bg_iv);
            typeText = itemView.findViewById(R.id.punch_type_tv);
            makeupGroup = itemView.findViewById(R.id.makeup_group);
        }
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick((Integer) v.getTag(R.string.position_tag));
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }
}
