/*
 * Callback that receives a tapped photo's bound position and its view holder.
 */
package co.milero.demos.materialdesign.adapters;

public interface OnPhotoClickListener
{
  void onPhotoClick(int position, PhotoViewHolder photoViewHolder);
}
