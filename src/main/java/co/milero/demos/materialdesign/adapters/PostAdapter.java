/*
 * Feeds a growing list of Post objects to a RecyclerView, inflating view_post rows into
 * PostViewHolder and binding each post's title and text by position. addPost appends and refreshes
 * the whole list.
 */
package co.milero.demos.materialdesign.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.models.Post;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter
  extends RecyclerView.Adapter
{
  private List posts = new ArrayList();
  
  @Override
  public int getItemCount()
  {
    return this.posts.size();
  }
  
  public PostViewHolder createPostViewHolder(ViewGroup parent, int viewType)
  {
    return new PostViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post, parent, false));
  }
  
  public  void bindPost(PostViewHolder postViewHolder,int position)
  {
    // The raw List holds Object, so this cast relies on addPost being the only way items enter the
    // private list.
    Post post = (Post)this.posts.get(position);
    postViewHolder.title.setText(post.getTitle());
    postViewHolder.text.setText(post.getText());
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPostViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only returns PostViewHolder.
    bindPost( (PostViewHolder)holder,position);
  }

  public void addPost(Post post)
  {
    this.posts.add(post);
    notifyDataSetChanged();
  }
}
