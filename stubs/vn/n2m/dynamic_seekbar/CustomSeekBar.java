package vn.n2m.dynamic_seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for the dynamic_seekbar library's CustomSeekBar, written for this project: a plain SeekBar. */
public class CustomSeekBar extends SeekBar {
    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
