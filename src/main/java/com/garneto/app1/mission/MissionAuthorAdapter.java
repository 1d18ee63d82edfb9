/*
 * Feeds one author task's description lines into a table list, under a header row whose title and
 * button behaviour are set by the owning row. setData keeps the bean only when its content list is
 * non-empty, and getCount, getItem and getView all read that list; with no bean the count is 0.
 * The header button opens article publishing for an author and special authentication otherwise.
 * Both activities are resolved by class name at run time.
 */
package com.garneto.app1.mission;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.data.bean.MissionAuthorBean;
import com.garneto.app1.common.widget.BaseTableAdapter;

public class MissionAuthorAdapter extends BaseTableAdapter{

    private Activity activity;
    private MissionAuthorBean authorBean;
    private SpannableStringBuilder headerTitle;
    private boolean isAuthor;

    public MissionAuthorAdapter(Activity activity) {
        this.activity = activity;
    }


    private void launchPublishArticle() {
        // If the named class is not on the class path, the exception is printed and nothing opens.
        try {
            Class<?> targetClass = Class.forName("com.garneto.app1.information.ui.home.view.PublishArticleActivity");
            Intent intent = new Intent(activity, targetClass);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void launchSpecialAuth() {
        try {
            Class<?> targetClass = Class.forName("com.garneto.app1.information.ui.auth.SpecialAuthActivity");
            Intent intent = new Intent(activity, targetClass);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read when the header button is clicked, not when the header is built, so a later call
     * changes where the button leads.
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public void setHeaderTitle(SpannableStringBuilder headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Override
    public int getCount() {
        return null == authorBean || authorBean.getContent() == null ? 0 : authorBean.getContent().size();
    }

    @Override
    public View getEmptyView(View view, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_author_empty, viewGroup, false);
    }

    @Override
    public View getHeadView(View view, ViewGroup viewGroup) {
        // The click listener is attached only when the header is inflated; a reused header keeps
        // it, while the title is rebound on every call.
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_author_header, viewGroup, false);
            view.findViewById(R.id.tv_author_header_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAuthor) {
                        launchPublishArticle();
                    } else {
                        launchSpecialAuth();
                    }
                }
            });
        }
        TextView textView = view.findViewById(R.id.tv_author_header_title);
        textView.setText(headerTitle);
        return view;
    }

    @Override
    public Object getItem(int i) {
        // Assumes setData stored a bean; with none this throws, so it is only valid for indexes
        // below getCount.
        return authorBean.getContent().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if(convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_author_description, viewGroup, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_description);
        textView.setText(authorBean.getContent().get(i));
        return convertView;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    /**
     * bean must not be null. A bean with a null or empty content list is dropped, so getCount
     * returns 0 and no rows are built.
     */
    public void setData(MissionAuthorBean bean) {
        this.authorBean = null;
        if (bean.getContent() != null && !bean.getContent().isEmpty()) {
            this.authorBean = bean;
        }
        notifyDataSetChanged();
    }
}
