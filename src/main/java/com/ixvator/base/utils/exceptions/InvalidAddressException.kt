package com.ixvator.base.utils.exceptions

/**
 * Thrown when the address lookup answers without an address; the message is the lookup's error.
 */
class InvalidAddressException(message: String?) : Exception(message)
