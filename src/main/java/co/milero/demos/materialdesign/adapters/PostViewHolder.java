/*
 * Holds a post row's title and text views, looked up once per inflated view so binding only sets
 * text, plus the owning PostAdapter.
 */
package co.milero.demos.materialdesign.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.milero.demos.materialdesign.R;

public class PostViewHolder
  extends RecyclerView.ViewHolder
{
  final PostAdapter adapter;
  public TextView text;
  public TextView title;
  
  public PostViewHolder(PostAdapter postAdapter, View view)
  {
    super(view);
    this.adapter = postAdapter;
    this.title = view.findViewById(R.id.text_post_title);
    this.text = view.findViewById(R.id.text_post_text);
  }
}
