#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that the dependency plugin copied,
# puts their classes on the class paths, compiles every res/ with aapt2 and links them with the manifest
# into target/resources.ap_ and the R sources in target/generated-sources/r.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of AAR folders, $2: where their classes go
    mkdir -p "$2"
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        dir=$(dirname "$aar")
        if [ ! -e "$dir/.unpacked" ]; then
            unzip -oq "$aar" -d "$dir"
            touch "$dir/.unpacked"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -nq "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
        done
        true
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

args=()
packages=()
for dir in "$target"/aar/*/; do
    dir=${dir%/}
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        if [ ! -e "$dir/res.flat.zip" ]; then
            aapt2 compile --dir "$dir/res" -o "$dir/res.flat.zip"
        fi
        args+=(-R "$dir/res.flat.zip")
    fi
    [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
    if [ -e "$dir/AndroidManifest.xml" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

mkdir -p "$target/aapt2" "$target/generated-sources/r"
rm -f "$target/aapt2/app-res.flat.zip"
aapt2 compile --dir "$base/src/main/res" -o "$target/aapt2/app-res.flat.zip"
args+=(-R "$target/aapt2/app-res.flat.zip")

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" \
    --manifest "$base/src/main/AndroidManifest.xml" --java "$target/generated-sources/r" \
    --auto-add-overlay --no-version-vectors ${extra:+--extra-packages "$extra"} "${args[@]}"
