// Stand-in for the video-editing SDK (not served by any registry): the checked exception its entry points declare.
package com.vecore.exception;

public class InvalidArgumentException extends Exception {
}
