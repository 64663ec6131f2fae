/*
 * Draws gift items into row views and animates them for RewardLayout. bindView fills a fresh row,
 * and updateView adds a repeated gift's amount to the row's running total. playInAnimation and
 * createOutAnimation give the entry and exit effects. The count label pulses through one scale
 * animator shared by every row, so starting a pulse stops any pulse still running.
 */
package com.nb350.nbyb.v150.live_room.main.giftLayout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class GiftItemRenderer implements RewardLayout.GiftAdapter<GiftItem> {
    private Context context = null;
    /**
     * Only the latest pulse is kept here, so the next call can stop it.
     */
    private Animator scaleAnimator = null;

    public GiftItemRenderer(Context c) {
        this.context = c;
    }

    private Animation createFlashInAnimation(Context c) {
        return AnimationUtils.loadAnimation(c, R.anim.gift_flash_in);
    }

    private AnimationSet createFlashOutAnimation(Context c) {
        return (AnimationSet) AnimationUtils.loadAnimation(c, R.anim.gift_flash_out);
    }

    /**
     * Pulses a view from 1.6x down to 1.0x over 400 ms with overshoot, after stopping the previous
     * pulse with its listeners removed so none of them run.
     */
    private void playScaleAnimation(View view) {
        if (this.scaleAnimator != null) {
            this.scaleAnimator.removeAllListeners();
            this.scaleAnimator.end();
            this.scaleAnimator.cancel();
        }
        Animator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.6f, 1.0f});
        Animator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.6f, 1.0f});
        this.scaleAnimator = new AnimatorSet();
        this.scaleAnimator.setDuration(400);
        this.scaleAnimator.setInterpolator(new OvershootInterpolator());
        ((AnimatorSet) this.scaleAnimator).playTogether(new Animator[]{animatorX, animatorY});
        this.scaleAnimator.start();
    }

    /**
     * Returns a shallow copy, or null when clone throws, so callers must handle null.
     */
    @Override
    public GiftItem cloneItem(GiftItem newItem) {
        try {
            return (GiftItem) newItem.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the row from the item; a null field leaves whatever that view already shows. Also
     * resets the item's running total to its own amount, so a later updateView counts from here.
     */
    @Override
    public View bindView(View view, GiftItem newItem) {
        SimpleDraweeView avatarImg = (SimpleDraweeView) view.findViewById(R.id.avatarImg);
        TextView userName = (TextView) view.findViewById(R.id.userName);
        SimpleDraweeView giftImg = (SimpleDraweeView) view.findViewById(R.id.giftImg);
        TextView giftName = (TextView) view.findViewById(R.id.giftName);
        TextView amount = (TextView) view.findViewById(R.id.giftAmount);
        if (newItem.getAvatarUrl() != null) {
            avatarImg.setImageURI(Uri.parse(newItem.getAvatarUrl()));
        }
        if (newItem.getUserName() != null) {
            userName.setText(newItem.getUserName());
        }
        if (newItem.getGiftImageUrl() != null) {
            giftImg.setImageURI(Uri.parse(newItem.getGiftImageUrl()));
        }
        if (newItem.getGiftName() != null) {
            giftName.setText(newItem.getGiftName());
        }
        amount.setText("x" + newItem.getAmount());
        newItem.setTotalCount(newItem.getAmount());
        return view;
    }

    /**
     * Adds this item's amount to its running total. For example, a total of 3 plus an amount of 2
     * shows x5 and stores 5. It then stamps showTime with the current time, which drives ordering,
     * and tags the view with the item.
     */
    @Override
    public View updateView(View view, GiftItem newItem) {
        TextView amount = (TextView) view.findViewById(R.id.giftAmount);
        int totalCount = newItem.getTotalCount() + newItem.getAmount();
        amount.setText("x" + totalCount);
        playScaleAnimation(amount);
        newItem.setTotalCount(totalCount);
        newItem.setShowTime(System.currentTimeMillis());
        view.setTag(newItem);
        return view;
    }

    /**
     * Loads a new instance on each call; the gift_flash_out resource must have a set at its root
     * or the cast fails.
     */
    @Override
    public AnimationSet createOutAnimation() {
        return createFlashOutAnimation(this.context);
    }

    /**
     * Hides the count while the row flashes in, then shows it and pulses it once the flash ends.
     */
    @Override
    public void playInAnimation(View lastView) {
        TextView amount = (TextView) lastView.findViewById(R.id.giftAmount);
        Animation animation = createFlashInAnimation(this.context);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                amount.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                amount.setVisibility(View.VISIBLE);
                GiftItemRenderer.this.playScaleAnimation(amount);
            }
        });
        lastView.startAnimation(animation);
    }
}
