/*
 * Feeds a growing list of Photo objects to a RecyclerView. addPhoto appends and triggers a full
 * refresh. onCreateViewHolder inflates view_photo into a PhotoViewHolder wired to this adapter,
 * and onBindViewHolder copies a photo's image, title, object and position into the holder. Clicks
 * reach whatever listener setListener last stored.
 */
package co.milero.demos.materialdesign.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.models.Photo;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter
  extends RecyclerView.Adapter
{
  /**
   * Package-visible so PhotoItemClickListener can read it; while it is null, taps are ignored.
   */
  OnPhotoClickListener listener;
  private List photos = new ArrayList();
  
  public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType)
  {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    return new PhotoViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo, parent, false));
  }
  
  @Override
  public int getItemCount()
  {
    return this.photos.size();
  }
  
  public void setListener(OnPhotoClickListener listener)
  {
    this.listener = listener;
  }
  
  public void addPhoto(Photo photo)
  {
    this.photos.add(photo);
    notifyDataSetChanged();
  }
  
  public void bindPhoto(PhotoViewHolder photoViewHolder,int position)
  {
    Photo photo = (Photo)this.photos.get(position);
    photoViewHolder.image.setImageResource(photo.getImageRes());
    photoViewHolder.title.setText(photo.getTitle());
    photoViewHolder.photo = photo;
    photoViewHolder.position = position;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPhotoViewHolder(parent, viewType);
  }

  @Override
  public  void onBindViewHolder(ViewHolder holder, int position) {
    bindPhoto( (PhotoViewHolder) holder, position);
  }
}
