/*
 * Shows the full pstbiz list in a RecyclerView inside the header. The constructor inflates the
 * layout, binds rvUsers and creates a SubUsersAdapter over it. set_pstbiz_list converts entries
 * through the adapter and replaces its data. release unbinds the views and drops the adapter.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;

import java.util.List;

public class SubUsersListView extends RelativeLayout {

    private Unbinder butterKnifeUnbinder;

    @BindView(R.id.rv_users)
    RecyclerView rvUsers;

    private SubUsersAdapter usersAdapter;

    public SubUsersListView(Context context) {
        this(context, null);
    }

    public SubUsersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubUsersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_sub_users_list, this, true);
        butterKnifeUnbinder = ButterKnife.bind(this);

        // The adapter is created after binding because it needs rvUsers.
        usersAdapter = new SubUsersAdapter(rvUsers);
    }

    public void release() {
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }

        usersAdapter = null;
    }

    public void set_pstbiz_list(List<pstbiz_list> data) {
        // The adapter both converts the entries and receives the new list, replacing whatever it
        // showed before.
        List<SubUserItem> dest = usersAdapter.toItems(data);
        usersAdapter.setNewData(dest);
    }
}
