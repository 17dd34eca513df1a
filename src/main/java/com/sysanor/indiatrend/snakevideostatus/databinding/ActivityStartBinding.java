/*
 * Abstract binding for the start layout, holding final references to the player, the caption, the
 * seven buttons and the banner row so StartActivity reaches them without lookups. All references
 * are fixed once, in the constructor, which a concrete subclass calls with views it has already
 * found.
 */
package com.sysanor.indiatrend.snakevideostatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysanor.indiatrend.snakevideostatus.CustomView.FullScreenVideoView;

public abstract class ActivityStartBinding extends ViewDataBinding {
    public final FullScreenVideoView player;
    public final TextView user;
    public final Button like;
    public final Button next;
    public final Button latest;
    public final Button hot;
    public final Button funny;
    public final Button likes;
    public final Button games;
    public final LinearLayout banner;

    /**
     * Parameter order must match what ActivityStartBindingImpl passes; swapping two Buttons would
     * still compile but wire the handlers to the wrong views.
     */
    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FullScreenVideoView player, TextView user, Button like, Button next,
                                   Button latest, Button hot, Button funny, Button likes, Button games,
                                   LinearLayout banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.player = player;
        this.user = user;
        this.like = like;
        this.next = next;
        this.latest = latest;
        this.hot = hot;
        this.funny = funny;
        this.likes = likes;
        this.games = games;
        this.banner = banner;
    }
}
