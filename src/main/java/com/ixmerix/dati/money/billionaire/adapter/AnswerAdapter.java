package com.ixmerix.dati.money.billionaire.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The four answers of a question. A tap reports its position once; the list takes no more taps
 * until setSelectable(true). After an answer the right one shows green and a wrong pick red; the
 * hint shows the right one in yellow.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.Holder> {

    public interface OnAnswerListener {
        void onAnswer(int position);
    }

    public final Context context;
    public final OnAnswerListener listener;
    public List<String> answers = new ArrayList<>();
    public boolean selectable = true;
    public int wrong = -1;
    public int right = -1;
    public boolean tip;
    public int tipIndex;

    public AnswerAdapter(Context context, OnAnswerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** "A" to "D" give 0 to 3; anything else gives 0. */
    public static int indexOf(String answer) {
        return answer == null ? 0 : Math.max(0, "ABCD".indexOf(answer));
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** wrong: the pick to mark red (-1 none); right: the answer to mark green (-1 none). */
    public void showResult(int wrong, int right) {
        this.wrong = wrong;
        this.right = right;
    }

    public void showTip(boolean tip, int index) {
        this.tip = tip;
        this.tipIndex = index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_answer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.text.setText(answers.get(position));
        int color = R.color.answer_normal;
        if (position == right) {
            color = R.color.answer_right;
        } else if (position == wrong) {
            color = R.color.answer_wrong;
        } else if (tip && position == tipIndex) {
            color = R.color.answer_tip;
        }
        holder.text.setBackgroundResource(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    selectable = false;
                    listener.onAnswer(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.answer_tv);
        }
    }
}
