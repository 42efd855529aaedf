/*
 * Shows a full-screen popup whose list reports the tapped row index to a registered listener, and
 * which closes when its outer layout is tapped. The constructor inflates the layout and sets a
 * translucent backdrop. setup wires the list and the outer layout found inside the inflated
 * content view. setAdapter relies on setup having run first, because it uses the list that setup
 * looks up.
 */
package com.talleno.talleno.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talleno.talleno.R;
import com.talleno.talleno.adapter.BaseObjectListAdapter;

public class SimpleListPopupWindow extends BasePopupWindow {

    private ListView listView;

    private OnChoiceListener listener;

    private BaseObjectListAdapter adapter;

    public SimpleListPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.activity_simple_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Alpha 0x55 over black dims whatever lies behind the popup while leaving it visible.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
        setFocusable(true);
    }

    @Override
    public void setup() {
        listView = (ListView) mContentView.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onChoice(position);
                }
            }
        });

        mContentView.findViewById(R.id.popup_parent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAdapter(BaseObjectListAdapter adapter) {
        this.adapter = adapter;
        // The list field is only assigned in setup, so this call needs setup to have run first.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public BaseObjectListAdapter getAdapter() {
        return adapter;
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        // Replaces any earlier listener; passing null stops choices from being reported.
        this.listener = listener;
    }

    public interface OnChoiceListener {
        public void onChoice(int position);
    }
}
