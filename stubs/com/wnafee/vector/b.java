// Stand-in for the play button library's state enum (com.wnafee.vector), which no registry serves.
package com.wnafee.vector;

public enum b {
    START,
    END
}
