/*
 * Caches a photo row's image and title views and the bound Photo. One click listener is installed
 * per holder at construction, so it outlives rebinding and reads the holder's current data at tap
 * time.
 */
package co.milero.demos.materialdesign.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.models.Photo;

public class PhotoViewHolder
  extends RecyclerView.ViewHolder
{
  final PhotoAdapter adapter;
  public ImageView image;
  public Photo photo;
  /**
   * Read by the click listener; PhotoAdapter.bindPhoto assigns it.
   */
  public int position;
  public TextView title;
  
  public PhotoViewHolder(PhotoAdapter photoAdapter, View view)
  {
    super(view);
    this.adapter = photoAdapter;
    this.image = view.findViewById(R.id.image_photo);
    this.title = view.findViewById(R.id.text_photo_title);
    view.setOnClickListener(new PhotoItemClickListener(this,photoAdapter));
  }
}
