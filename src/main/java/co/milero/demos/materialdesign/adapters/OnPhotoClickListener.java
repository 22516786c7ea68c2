package co.milero.demos.materialdesign.adapters;

public abstract interface OnPhotoClickListener
{
  /**
   * Receives the holder's position field together with the holder itself.
   */
  public abstract void onPhotoClick(int position, PhotoViewHolder photoViewHolder);
}
