package com.talleno.talleno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleno.talleno.model.AwardDetailModel;

import java.util.List;

/**
 * A points record: its description, its time and the signed change ("+10" / "-10").
 */
public class AwardAdapter extends BaseObjectListAdapter<AwardDetailModel> {

    public AwardAdapter(Context context, List<AwardDetailModel> list) {
        super(context, list);
    }

    @Override
    protected String getText(AwardDetailModel item) {
        return item.mycharge;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwardDetailModel item = getItem(position);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        String[] texts = {getText(item), item.mydatetime, (item.getGoods() ? "+" : "-") + item.myscore};
        for (String text : texts) {
            TextView tv = new TextView(mContext);
            tv.setText(text);
            row.addView(tv);
        }
        return row;
    }
}
