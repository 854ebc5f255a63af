/*
 * Declares AssetDetailsAdapter with an empty constructor and no body.
 */
package com.ixvator.asset.adapters

class AssetDetailsAdapter()
