package com.talleno.talleno.adapter;

import android.content.Context;

import com.talleno.talleno.model.ChoiceBankModel;

import java.util.List;

public class BankAdapter extends BaseObjectListAdapter<ChoiceBankModel> {

    public BankAdapter(Context context, List<ChoiceBankModel> list) {
        super(context, list);
    }

    @Override
    protected String getText(ChoiceBankModel item) {
        return item.bankName;
    }
}
