package com.garneto.app1.information.ui.community.data;

/**
 * A recommended author of the community tab; no field of it is read yet.
 */
public class CommunityPostAuthor {
}
