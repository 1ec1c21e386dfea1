/*
 * Subclasses the Firebase messaging service without overriding any of its callbacks.
 */
package com.cybevex.biology.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
}
