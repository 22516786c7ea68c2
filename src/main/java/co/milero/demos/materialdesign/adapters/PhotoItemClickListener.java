/*
 * Forwards a row tap to the adapter's listener, passing the position last bound into the holder;
 * taps are dropped while no listener is set.
 */
package co.milero.demos.materialdesign.adapters;

import android.view.View;

class PhotoItemClickListener
  implements View.OnClickListener
{
  final PhotoAdapter adapter;
  final PhotoViewHolder holder;
  
  PhotoItemClickListener(PhotoViewHolder holder,PhotoAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.holder.adapter.listener != null) {
      this.holder.adapter.listener.onPhotoClick(this.holder.position, this.holder);
    }
  }
}
