/*
 * Ends the hosting activity with RESULT_OK and the chosen background index under the extra
 * "posbg". The activity that started it receives this selection in its result callback.
 */
package app.editor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class BackgroundClickListener implements View.OnClickListener {
    public final int position;
    public final BackgroundAdapter adapter;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.putExtra("posbg", position);
        adapter.activity.setResult(Activity.RESULT_OK, i);
        adapter.activity.finish();
    }
}
