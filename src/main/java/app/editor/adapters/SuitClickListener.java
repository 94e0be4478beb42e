/*
 * Finishes the suit picker with RESULT_OK and the tapped index under the extra "suit". The
 * starting activity receives it in its result callback as a position in SuitAdapter's array.
 */
package app.editor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class SuitClickListener implements View.OnClickListener {
    public final int position;
    public final SuitAdapter adapter;

    public SuitClickListener(SuitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.putExtra("suit", position);
        adapter.activity.setResult(Activity.RESULT_OK, i);
        adapter.activity.finish();
    }
}
