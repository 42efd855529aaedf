package com.talleno.talleno.adapter;

import android.content.Context;

import com.talleno.talleno.model.City;

import java.util.List;

public class CityAdapter extends BaseObjectListAdapter<City> {

    public CityAdapter(Context context, List<City> list) {
        super(context, list);
    }

    @Override
    protected String getText(City item) {
        return item.name;
    }
}
