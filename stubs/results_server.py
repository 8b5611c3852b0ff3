#!/usr/bin/env python3
"""Stand-in for the app's results server, which can't be had here.

Answers the endpoints that the app reads, as JSON, from the draws in results.json beside this
file, and the server's root with a plain page. Return statistics are counted from the lottery
draws up to and including the asked date.

    python3 stubs/results_server.py [PORT]      (PORT defaults to 7688)
"""
import json
import os
import sys
from collections import Counter
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "results.json")


def day(text):
    return datetime.strptime(text, "%d %b %Y")


def newest_first(draws, key):
    return sorted(draws, key=lambda draw: day(draw[key]), reverse=True)


def statistic(lottery, date):
    if date not in [draw["Date"] for draw in lottery]:
        return []
    counts = {"Tailtwoprizeone": Counter(), "Tailtwo": Counter(), "Tailthree": Counter()}
    for draw in [draw for draw in lottery if day(draw["Date"]) <= day(date)]:
        counts["Tailtwoprizeone"][draw["Prizeone"][-2:]] += 1
        counts["Tailtwo"][draw["Tailtwo"]] += 1
        counts["Tailthree"].update(draw["Tailthree"].split(","))
    answer = {name: dict(sorted(count.items())) for name, count in counts.items()}
    answer["Date"] = date
    return [answer]


def answer(path, value):
    with open(DATA, encoding="utf-8") as f:
        data = json.load(f)
    lottery, aomsin, tgs = data["lotterry"], data["aomsin"], data["tgs"]
    if path == "/getDate.php":
        return [{"Date": draw["Date"]} for draw in newest_first(lottery, "Date")]
    if path in ("/getDate1.php", "/getDate2.php", "/getDate3.php"):
        draws, key = {"/getDate1.php": (aomsin, "date"), "/getDate2.php": (tgs, "Date"),
                      "/getDate3.php": (lottery, "Date")}[path]
        return [{"date": draw[key]} for draw in newest_first(draws, key)]
    if path in ("/lotterry.php", "/aomsin.php", "/tgs.php"):
        draws, key = {"/lotterry.php": (lottery, "Date"), "/aomsin.php": (aomsin, "date"),
                      "/tgs.php": (tgs, "Date")}[path]
        return [draw for draw in draws if draw[key] == value]
    if path == "/getstatistic.php":
        return statistic(lottery, value)
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/":
            self.send(200, "text/html", "<html><body><h1>Draw results</h1></body></html>")
            return
        body = answer(url.path, parse_qs(url.query).get("value", [""])[0])
        if body is None:
            self.send(404, "text/plain", "not found")
        else:
            self.send(200, "application/json", json.dumps(body, ensure_ascii=False))

    def send(self, status, kind, text):
        data = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind + "; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 7688
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
