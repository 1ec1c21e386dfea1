package com.cybevex.biology.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Adds nothing; all behaviour comes from the base service.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
