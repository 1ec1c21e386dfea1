/*
 * Shows a ranked list of users, one row per UserSession. Rows are appended in pages by addUsers,
 * which notifies only the inserted range, and are all removed at once by clearUsers. Each
 * UserViewHolder fills its row in bind. The row shows a circle-cropped profile photo loaded
 * through Glide when a picture URL is present, otherwise one or two initials. It also shows the
 * full name, a point count with singular or plural wording and an optional level line.
 */
package com.cybevex.biology.ui.menu.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cybevex.biology.R;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.ui.custom.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

public class UserRankingsAdapter extends RecyclerView.Adapter<UserRankingsAdapter.UserViewHolder> {

    // Init list
    private List<UserSession> users = new ArrayList<>();
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public void addUsers(List<UserSession> users) {
        // Capture the first new index before appending. With 20 rows and 10 new users, notifyItemRangeInserted
        // receives (20, 10).
        int startIndex = this.users.size();
        this.users.addAll(users);
        notifyItemRangeInserted(startIndex, users.size());
    }

    public void clearUsers() {
        this.users.clear();
        // Clearing removes every row, so the whole list is redrawn instead of a notified range.
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Instantiate the layout inflater
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view = inflater.inflate(R.layout.item_user_ranking, parent, false);

        return new UserViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        // Private fields
        private Context context;

        AppCompatImageView actorIv;
        AppCompatTextView actorInitialNameTv;
        AppCompatTextView actorNameTv;
        AppCompatTextView pointsTv;
        AppCompatTextView userLevelTv;

        /**
         * ctx is kept for Glide, the drawable lookups and the string resources used in bind.
         */
        public UserViewHolder(View itemView, Context ctx) {
            super(itemView);

            // Butterknife
            ButterKnife.bind(this, itemView);

            context = ctx;
        }

        public void bind(UserSession user) {
            // Photo and initials are mutually exclusive. Both branches set both visibilities
            // because a recycled holder may still show the state of the user it held before.
            if (!TextUtils.isEmpty(user.getProfilePictureUrl())) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(user.getProfilePictureUrl());
                requestBuilder.placeholder(ContextCompat.getDrawable(context, R.drawable.stroke_circle_black));
                requestBuilder.error(ContextCompat.getDrawable(context, R.drawable.stroke_circle_black));
                requestBuilder.transform(new BitmapTransformation[]{
                        new CircleCropTransformation(context)
                });
                requestBuilder.into(actorIv);
                actorIv.setVisibility(View.VISIBLE);
                actorInitialNameTv.setVisibility(View.GONE);
            } else {
                String initialName;
                // A null, empty or blank full name shows "-" in place of initials.
                if (user.getFullName() == null || user.getFullName().trim().equals("")) {
                    initialName = "-";
                } else {
                    // Initials come from the first two words, so "Mary Ann Smith" or "Mary  Ann"
                    // gives "MA" and "Mary" gives "M".
                    String[] names = user.getFullName().trim().split("\\s+");
                    // After the blank check, trimming and splitting on whitespace leave a
                    // non-empty first word, so charAt(0) always has a character.
                    initialName = String.valueOf(names[0].charAt(0));
                    if (names.length > 1) {
                        initialName += names[1].charAt(0);
                    }
                }
                actorInitialNameTv.setText(initialName);
                actorIv.setVisibility(View.GONE);
                actorInitialNameTv.setVisibility(View.VISIBLE);
            }

            // The name is set as stored, so a null name shows empty text while the initials view
            // shows "-".
            actorNameTv.setText(user.getFullName());

            // Only totals above 1 use R.string.points. A total of 1, 0 or a negative number uses
            // R.string.point, so 5 gives "5 " plus the plural text and 1 gives "1 " plus the
            // singular text.
            String points = user.getTotalPoints() > 1 ? user.getTotalPoints() + " " + context.getString(R.string.points) : user.getTotalPoints() + " " + context.getString(R.string.point);
            pointsTv.setText(points);

            // Set user level
            if (!TextUtils.isEmpty(user.getUserLevel())) {
                userLevelTv.setText(user.getUserLevel());
                userLevelTv.setVisibility(View.VISIBLE);
            } else {
                // A null or empty level hides the line, so a recycled row does not keep the
                // previous user's level.
                userLevelTv.setVisibility(View.GONE);
            }
        }
    }
}
