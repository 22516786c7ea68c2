package co.milero.demos.materialdesign.adapters;

import android.support.v7.widget.ei;
import android.support.v7.widget.fj;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.models.Photo;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter
  extends ei
{
  OnPhotoClickListener listener;
  /**
   * Starts empty, so the count is 0 until addPhoto is called.
   */
  private List photos = new ArrayList();
  
  public PhotoViewHolder createViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    // Inflated with attachToRoot false, because the parent list attaches item views itself.
    return new PhotoViewHolder(this, LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.view_photo, paramViewGroup, false));
  }
  
  @Override
  public int a()
  {
    return this.photos.size();
  }
  
  public void setListener(OnPhotoClickListener photo)
  {
    this.listener = photo;
  }
  
  public void addPhoto(Photo photo)
  {
    this.photos.add(photo);
    // Called after every single append, once per photo.
    e();
  }
  
  public void bindPhoto(PhotoViewHolder photoViewHolder,int position)
  {
    // Throws IndexOutOfBoundsException if position is outside 0..size-1.
    Photo photo = (Photo)this.photos.get(position);
    photoViewHolder.image.setImageResource(photo.getImageRes());
    photoViewHolder.title.setText(photo.getTitle());
    // Stored on the holder so click handling can reach the bound item.
    photoViewHolder.photo = photo;
  }

  @Override
  public fj b(ViewGroup viewGroup, int i) {
    return createViewHolder(viewGroup, i);
  }

  @Override
  public  void a(fj holder, int position) {
    bindPhoto( (PhotoViewHolder) holder, position);
  }
}
