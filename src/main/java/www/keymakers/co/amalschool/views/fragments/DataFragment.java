package www.keymakers.co.amalschool.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.views.interfaces.ViewHouseKeeping;

/**
 * A data screen: its layout holds tv_loading, its list (lv_list) and the no-data panel, shown for
 * the three shared states the way VideoFragment shows them.
 */
public abstract class DataFragment extends Fragment implements ViewHouseKeeping {

    protected View view;
    protected View lv_list;
    protected TextView tv_loading;
    protected LinearLayout ll_no_data;

    /** The layout to inflate. */
    abstract int getLayoutId();

    /** Looks up the screen's own views and starts its request through Operations. */
    abstract void requestData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        tv_loading = (TextView) view.findViewById(R.id.tv_loading);
        lv_list = view.findViewById(R.id.lv_list);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        // The no-data panel starts hidden. Only onEmptyResponse shows it.
        ll_no_data.setVisibility(View.GONE);
        requestData();
        return view;
    }

    /** Shows the list in place of the loading text. */
    void showList() {
        tv_loading.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a row to the table that lv_list is on the table screens: the first cell, then the others.
     * It takes the view's context, which an answer that comes after the screen was left still has.
     */
    void addRow(String first, String[] others) {
        TableRow row = new TableRow(view.getContext());
        for (int i = -1; i < others.length; i++) {
            TextView cell = new TextView(view.getContext());
            cell.setPadding(16, 8, 16, 8);
            cell.setText(i < 0 ? first : others[i]);
            row.addView(cell);
        }
        ((TableLayout) lv_list).addView(row);
    }

    @Override
    public void onInternetConnectionFailure() {
        tv_loading.setVisibility(View.VISIBLE);
        tv_loading.setText(R.string.check_internet_connection);
    }

    @Override
    public void onEmptyResponse() {
        lv_list.setVisibility(View.GONE);
        tv_loading.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTruncatedData() {
        lv_list.setVisibility(View.GONE);
        tv_loading.setVisibility(View.VISIBLE);
        tv_loading.setText(R.string.problem_fetching_data);
    }
}
