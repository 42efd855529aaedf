package com.talleno.talleno.adapter;

import android.content.Context;

import com.talleno.talleno.model.BankBranch;

import java.util.List;

public class BranchAdapter extends BaseObjectListAdapter<BankBranch> {

    public BranchAdapter(Context context, List<BankBranch> list) {
        super(context, list);
    }

    @Override
    protected String getText(BankBranch item) {
        return item.branchName;
    }
}
