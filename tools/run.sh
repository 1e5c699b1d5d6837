#!/usr/bin/env bash
# Installs what a fresh machine lacks, starts the shop server stand-in (stubs/shop-server) on
# loopback, then either runs the tests (`tools/run.sh test`) or starts the app under Robolectric
# and prints what its Android bridge answers (`tools/run.sh start`).
set -euo pipefail
cd "$(dirname "$0")/.."
mode=${1:-test}

if ! command -v aapt > /dev/null || ! command -v unzip > /dev/null \
        || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip > /dev/null
fi
[ -d node_modules/@capacitor/android ] || npm ci --no-audit --no-fund

mkdir -p target
port=${PORT:-8787}
if ! (echo > /dev/tcp/127.0.0.1/$port) 2> /dev/null; then
    PORT=$port node stubs/shop-server/server.js > target/shop-server.log 2>&1 &
    server=$!
    trap 'kill $server 2> /dev/null || true' EXIT
    for _ in $(seq 50); do
        (echo > /dev/tcp/127.0.0.1/$port) 2> /dev/null && break
        sleep 0.2
    done
fi

case $mode in
    test) mvn -B test ;;
    start) mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false ;;
    *) echo "usage: tools/run.sh [test|start]" >&2; exit 2 ;;
esac
