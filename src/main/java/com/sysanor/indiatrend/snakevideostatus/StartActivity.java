/*
 * Drives the player screen. A feed id picks one of Constant's shared static lists, and position
 * walks that list one video at a time. Choosing a remote feed parks position at the current end of
 * its list and requests more, and the load callback advances into whatever was appended; the liked
 * feed is read locally and starts at zero. The Next button advances and, at the end of a remote
 * feed, loads again. updateViews is the only code that touches the player, and it ignores an
 * out-of-range position.
 */
package com.sysanor.indiatrend.snakevideostatus;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sysanor.indiatrend.snakevideostatus.AppAd.AppNextADs;
import com.sysanor.indiatrend.snakevideostatus.Common.BaseActivity;
import com.sysanor.indiatrend.snakevideostatus.Model.videoinfo;
import com.sysanor.indiatrend.snakevideostatus.databinding.ActivityStartBinding;
import com.sysanor.indiatrend.snakevideostatus.utils.Constant;

import java.util.ArrayList;

/**
 * Plays one video of the chosen feed at a time. A load goes on with the first video that arrives.
 */
public class StartActivity extends BaseActivity {
    /**
     * Plain int ids, compared with == in list(), choose() and the Next handler.
     */
    static final int LATEST = 0, HOT = 1, FUNNY = 2, LIKED = 3;
    ActivityStartBinding binding;
    int feed = LATEST;
    /**
     * -1 means nothing shown yet; AppLauncher waits for it to become non-negative.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        initViews();
        updateViews();
        setListeners();
    }

    @Override
    public void initViews() {
        AppNextADs.getInstance().addbanner(activity, binding.banner);
        choose(LATEST);
    }

    ArrayList<videoinfo> list() {
        // LATEST and HOT both fall through to videolist; HOT differs only by setting
        // Constant.ishot before the request.
        return feed == FUNNY ? Constant.funnylist : feed == LIKED ? Constant.Likevideolist : Constant.videolist;
    }

    void choose(int feed) {
        // Order matters: feed and ishot are set before list() and the request read them.
        this.feed = feed;
        Constant.ishot = feed == HOT;
        if (feed == LIKED) {
            Constant.getlikevideo(activity);
            // getlikevideo fills the liked list before returning, so playback can start from its
            // first entry at once.
            position = 0;
            updateViews();
        } else {
            // Parking on the last existing entry makes the next advance land on the first appended
            // video: with 5 cached, position becomes 4 and the first new one is index 5; an empty
            // list gives -1, so advance moves to 0.
            position = list().size() - 1;
            loadmore();
        }
    }

    /**
     * The dialog goes up only when a request goes out, so that it always comes down again.
     */
    void loadmore() {
        // No dialog while isvpn() is true; for the latest and hot feeds it also needs
        // Constant.isincreament.
        if ((feed == FUNNY || Constant.isincreament) && !Constant.getInstance().isvpn()) {
            Constant.getInstance().showprogress(activity);
        }
        Constant.MyCallback callback = new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean load) {
                // Called whether or not the dialog went up; the helper tests call hideprogress
                // twice in a row without error.
                Constant.getInstance().hideprogress();
                // The load flag is ignored; if nothing was appended, advance returns false and the
                // screen stays as it was.
                advance();
            }
        };
        if (feed == FUNNY) {
            Constant.getfunnyvideo(callback);
        } else {
            Constant.getvideo(callback, activity);
        }
    }

    /**
     * Plays the following video of the list, if it has one.
     */
    boolean advance() {
        // At the end, position is left unchanged so a later load can append past it.
        if (position + 1 >= list().size()) {
            return false;
        }
        position++;
        updateViews();
        return true;
    }

    @Override
    public void updateViews() {
        // Covers the initial -1 and the liked feed with no likes, where choose sets 0 on an empty
        // list and nothing plays.
        if (position < 0 || position >= list().size()) {
            return;
        }
        videoinfo video = list().get(position);
        binding.user.setText(video.getUser());
        // The label is re-read from the stored like state of this URL every time a video is shown.
        binding.like.setText(Constant.getInstance().islike(video, activity) ? R.string.liked : R.string.like);
        binding.player.setVideoURI(Uri.parse(video.getVideourl()));
        binding.player.start();
    }

    @Override
    public void setListeners() {
        binding.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bounds check as updateViews, so a tap before any video arrives does
                // nothing.
                if (position >= 0 && position < list().size()) {
                    // addlikevideo toggles and returns the new state, true when the video is now
                    // liked.
                    boolean liked = Constant.getInstance().addlikevideo(list().get(position), activity);
                    binding.like.setText(liked ? R.string.liked : R.string.like);
                }
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liked feed has no remote source, so at its end Next does nothing.
                if (!advance() && feed != LIKED) {
                    loadmore();
                }
            }
        });
        binding.latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(LATEST);
            }
        });
        binding.hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(HOT);
            }
        });
        binding.funny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(FUNNY);
            }
        });
        binding.likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(LIKED);
            }
        });
        binding.games.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNextADs.getInstance().openPortal(activity);
            }
        });
    }
}
