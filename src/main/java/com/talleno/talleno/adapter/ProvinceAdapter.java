package com.talleno.talleno.adapter;

import android.content.Context;

import com.talleno.talleno.model.Province;

import java.util.List;

public class ProvinceAdapter extends BaseObjectListAdapter<Province> {

    public ProvinceAdapter(Context context, List<Province> list) {
        super(context, list);
    }

    @Override
    protected String getText(Province item) {
        return item.name;
    }
}
