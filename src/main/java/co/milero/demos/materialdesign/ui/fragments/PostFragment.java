/*
 * Shows text posts in a RecyclerView and lets the host append one more. onCreate creates the
 * adapter once, and setRetainInstance keeps it and its posts across configuration changes. Each
 * onCreateView inflates the layout, binds mRecyclerView and attaches that adapter.
 */
package co.milero.demos.materialdesign.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.adapters.PostAdapter;
import co.milero.demos.materialdesign.models.Post;

public class PostFragment extends ContentFragment {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    PostAdapter adapter;

    @Override
    public int getTitleResId() {
        return R.string.text_posts;
    }

    @Override
    public void addItem() {
        // Every added post uses the same fixed title and body strings, so repeated adds give
        // identical rows.
        adapter.addPost(new Post(getString(R.string.text_post_title), getString(R.string.text_post_text)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        ButterKnife.bind(this, view);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without retaining, a rotation would build a new, empty adapter and lose the posts added
        // so far.
        setRetainInstance(true);
        // addItem and onCreateView both dereference adapter, so this must run first. onCreateView
        // only attaches it.
        adapter = new PostAdapter();
    }
}
