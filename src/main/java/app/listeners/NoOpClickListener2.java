/*
 * Click handler built for CopleSuitActivity that ignores its activity argument and does nothing
 * when clicked.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.CopleSuitActivity;

public class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2(CopleSuitActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
