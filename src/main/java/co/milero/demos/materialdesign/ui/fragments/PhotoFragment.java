/*
 * Shows a list of photos in a RecyclerView and, when one is tapped, opens DetailsActivity with a
 * shared-element transition. onCreate builds the adapter once and registers the fragment as its
 * click listener. Each onCreateView inflates the layout, binds mRecyclerView and attaches that
 * same adapter. onPhotoClick builds the intent, then gets transition options from
 * makeSceneTransition.
 */
package co.milero.demos.materialdesign.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.adapters.OnPhotoClickListener;
import co.milero.demos.materialdesign.adapters.PhotoAdapter;
import co.milero.demos.materialdesign.adapters.PhotoViewHolder;
import co.milero.demos.materialdesign.models.Photo;
import co.milero.demos.materialdesign.ui.activities.DetailsActivity;

import java.util.Arrays;

public class PhotoFragment extends ContentFragment implements OnPhotoClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    PhotoAdapter adapter;

    //Helper method to create compatible transition with SystemBars
    public static ActivityOptionsCompat makeSceneTransition(Activity context, Pair... sharedElements) {
        // On Lollipop and later, each system bar background that is found is appended as one more
        // shared element under its platform transition name, and each append copies the array one
        // slot longer. With both bars present, one caller pair becomes three. Below Lollipop the
        // pairs pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View navigationBar = context.getWindow().findViewById(android.R.id.navigationBarBackground);
            View statusBar = context.getWindow().findViewById(android.R.id.statusBarBackground);

            if (statusBar != null) {
                sharedElements = Arrays.copyOf(sharedElements, sharedElements.length + 1);
                sharedElements[sharedElements.length - 1] = new Pair(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME);
            }
            if (navigationBar != null) {
                sharedElements = Arrays.copyOf(sharedElements, sharedElements.length + 1);
                sharedElements[sharedElements.length - 1] = new Pair(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME);
            }
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElements);
    }

    @Override
    public int getTitleResId() {
        return R.string.text_photos;
    }

    @Override
    public void addItem() {
        // The caption is the count after adding: with 3 photos present, the new one is labelled
        // "4".
        adapter.addPhoto(new Photo(R.drawable.bg_toolbar, String.valueOf(adapter.getItemCount() + 1)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        ButterKnife.bind(this, view);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);

        // Because the instance is retained, the adapter outlives each view, so a re-created view
        // shows the photos already added.
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Tapping the row at position 2 passes index 2 and the holder's photo to DetailsActivity and
     * animates holder.image into the new screen.
     */
    @Override
    public void onPhotoClick(int position, PhotoViewHolder holder) {
        //Create new intent
        Intent intent = DetailsActivity.createIntent(getContext(), position, holder.photo);
        //Create transition options that includes sharedElements
        ActivityOptionsCompat options = makeSceneTransition(getActivity(),
                //next pair argument describe shared element with it's transition name
                //it is necessary to provide unique transitionName to every animated view
                //to identify source and target views of transition
                new Pair(holder.image, getString(R.string.animation_image) + position)
        );
        //Perform new activity with options
        android.support.v4.app.ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, and with it the adapter and its items.
        // onCreate does not run again for a retained instance, so the adapter is built once.
        setRetainInstance(true);
        // addItem and onCreateView both dereference adapter, so this must run before either.
        // onCreateView only attaches it.
        adapter = new PhotoAdapter();
        // Clicks on any row come back to onPhotoClick with that row's position and holder.
        adapter.setListener(this);
    }
}
