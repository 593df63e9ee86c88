/*
 * A Runnable whose mode picks the step. For mode 1, target must be a CardsActivity; its binding's
 * viewPager is cast to ViewPager2 and moved to gifPosition. Other modes do nothing.
 */
package com.applovin.exoplayer2.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.home.cards.CardsActivity;

/**
 * The app's posted steps, by mode. Mode 1: the card pager's jump to the card tapped in the list.
 */
public final class CardPagerStep implements Runnable {
    public final Object target;
    public final int mode;

    public CardPagerStep(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1: {
                CardsActivity cardsActivity = (CardsActivity) target;
                ((ViewPager2) cardsActivity.getBinding().viewPager).setCurrentItem(cardsActivity.gifPosition, false);
                break;
            }
            default:
                break;
        }
    }
}
