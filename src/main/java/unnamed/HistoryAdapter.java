/*
 * Feeds an expandable list of BMI history records: each group is a string key from groupKeys, and
 * its children are the list stored under that key in childrenByGroup. Group rows show the key with
 * delete and edit icons, child rows show a record's date, BMI and weight, and each row is bound
 * onto a recycled view through its tag holder. Click handlers are created afresh on each bind so
 * they carry the current record, key and positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.ui.HistoryListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class HistoryAdapter extends BaseExpandableListAdapter {
    public final HistoryListActivity activity;
    /**
     * Every key in groupKeys must map to a List here, or getChild and getChildrenCount fail on a
     * null lookup.
     */
    public final LinkedHashMap childrenByGroup;
    public final ArrayList groupKeys; //父列表
    public AdapterListener listener;

    public HistoryAdapter(HistoryListActivity activity, ArrayList groupKeys, LinkedHashMap childrenByGroup) {
        this.activity = activity;
        this.groupKeys = groupKeys;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {//获取子条目
        return ((List) this.childrenByGroup.get((String) this.groupKeys.get(groupPosition))).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPos, int childPos) {
        // IDs are plain positions, matching hasStableIds returning false.
        return childPos;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) { //为条目设置显示界面
        ChildViewHolder holder;
        // Inflates once and caches the three TextViews in a tag holder; recycled views reuse that
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_component_expand_child, parent, false);
            ChildViewHolder newHolder = new ChildViewHolder();
            newHolder.dateText = (TextView) convertView.findViewById(R.id.item_component_expand_child_date);
            newHolder.bmiText = (TextView) convertView.findViewById(R.id.item_component_expand_child_bmi_value);
            newHolder.weightText = (TextView) convertView.findViewById(R.id.item_component_expand_child_weight);
            convertView.setTag(newHolder);
            holder = newHolder;
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        View divider = convertView.findViewById(R.id.item_component_expand_child_view); //分割线
        // The divider is set in both branches because a recycled view may come from a row in the
        // opposite state; the last child of a group shows none.
        if (isLastChild) {
            divider.setVisibility(View.GONE);//让view不可见,且不占用layout空间
        } else {
            divider.setVisibility(View.VISIBLE);//让view可见
        }
        // The record is looked up from the current positions rather than from anything left on the
        // recycled view.
        final BMIData data = (BMIData) getChild(groupPosition, childPosition);

        //获取时间戳 格式转时间 设置bmi信息 体重信息
        holder.dateText.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(data.getDate() * 1000L)));
        // Dates are stored in seconds, hence the multiplication by 1000 before formatting; these
        // labels append the raw BMI and weight values to resource strings.
        holder.bmiText.setText(this.activity.getResources().getString(R.string.text_bmi_value) + data.getBmi_value());
        holder.weightText.setText(this.activity.getResources().getString(R.string.text_weight) + ":" + data.getWeight() + data.getWeight_unit());
        // New listeners on every bind keep a recycled row from acting on the record it showed
        // before.
        convertView.setOnClickListener(new HistoryClickListener(this, data, (byte) 1));
        convertView.setOnLongClickListener(new HistoryLongClickListener(this, data, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {//获取某个组包含的子条目数量
        return ((List) this.childrenByGroup.get((String) this.groupKeys.get(groupPosition))).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {//获取父条目
        return this.groupKeys.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {//获取父条目数量
        return this.groupKeys.size();
    }

    @Override
    public final long getGroupId(int groupPos) {//获取父条目id
        return groupPos;
    }

    @Override
    public final View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {//为条目设置显示界面
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_component_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.item_component_expand_group_text);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.item_component_expand_group_im_delete);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.item_component_expand_group_im_edit);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final String note = (String) this.groupKeys.get(groupPosition);//获取父条目
        holder.titleText.setText(note);

        // Delete uses the same listener class as child clicks, with kind 0 and the group key in
        // place of a record.
        holder.deleteIcon.setOnClickListener(new HistoryClickListener(this, note, (byte) 0));

        // Edit passes the key and group position to GroupEditListener.
        holder.editIcon.setOnClickListener(new GroupEditListener(this, note, groupPosition));
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
