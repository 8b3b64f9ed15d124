/*
 * RecyclerView adapter. setFriends replaces the backing list and redraws every row. Each holder
 * looks up its two text views once, so binding only sets their text.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The invited friends: name and when they joined.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.Holder> {

    public List<FriendList.Friend> friends = new ArrayList<>();

    public void setFriends(List<FriendList.Friend> friends) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never touch null.
        // A non-null list is kept by reference, so later edits to it appear only after another
        // notify call.
        this.friends = friends == null ? new ArrayList<>() : friends;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FriendList.Friend friend = friends.get(position);
        holder.name.setText(friend.name);
        holder.time.setText(friend.time);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView time;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_friend_name_tv);
            time = view.findViewById(R.id.item_friend_time_tv);
        }
    }
}
