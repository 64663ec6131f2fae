/*
 * One grid row, either a title or a card; the constructor sets the view type used for provider
 * dispatch and the span, so titles fill both of the grid's two columns and cards take one.
 */
package com.nb350.nbyb.module.live.recommend;

public class ListItem {

    public final static int TYPE_TITLE = 100;
    public final static int TYPE_CARD = 200;

    public final static int SPAN_TITLE = 2;
    public final static int SPAN_CARD = 1;
    public final static int SPAN_FULL = 2;

    public int itemType;
    public int spanSize;

    public TitleData title;
    public CardData card;

    public ListItem(TitleData title) {
        this.itemType = TYPE_TITLE;
        this.spanSize = SPAN_TITLE;
        this.title = title;
    }

    public ListItem(CardData card) {
        this.itemType = TYPE_CARD;
        this.spanSize = SPAN_CARD;
        this.card = card;
    }
}
