package cz.seltevex.teetime.services.internet
