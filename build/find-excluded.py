#!/usr/bin/env python3
"""Finds the sources that do not compile yet and adds them to build/excluded-sources.txt.

Runs `mvn compile` again and again, each time leaving out the files that kotlinc or javac
named in an error, until the rest compiles. The list only grows here: it shrinks by hand, as
files come into the build.   Usage: build/find-excluded.py [extra mvn arguments]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded-sources.txt")
SRC = os.path.join(ROOT, "src", "main", "java")
COPY = os.path.join(ROOT, "target", "sources") + "/"

KT_ERROR = re.compile(r"ERROR\S* (/\S+?\.kt): \(\d+, \d+\)")
JAVA_ERROR = re.compile(r"ERROR\S* (/\S+?\.java):\[\d+,\d+\]")
SUPERTYPE = re.compile(r"^\S*\s+class ([\w.$]+), unresolved supertypes")
DECL = re.compile(r"^(?:[\w@]+\s+)*(?:class|interface|object)\s+(\w+)", re.M)


def declarations():
    """Maps each top-level class name to its source file (relative to src/main/java)."""
    index = {}
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, SRC)
            text = open(path, encoding="utf-8", errors="replace").read()
            package = re.search(r"^package ([\w.]+)", text, re.M)
            package = package.group(1) + "." if package else ""
            if name.endswith(".java"):
                index[package + name[:-5]] = rel
            else:
                for cls in DECL.findall(text):
                    index.setdefault(package + cls, rel)
    return index


def failing(log, index):
    files = set()
    for line in log.splitlines():
        for pattern in (KT_ERROR, JAVA_ERROR):
            match = pattern.search(line)
            if match and match.group(1).startswith(COPY):
                files.add(match.group(1)[len(COPY):])
        match = SUPERTYPE.search(re.sub(r"\x1b\[[0-9;]*m", "", line).replace("[ERROR]", ""))
        if match:
            name = match.group(1)
            while name and name not in index:
                name = name.rpartition(".")[0]
            if name:
                files.add(index[name])
    return files


def main():
    index = declarations()
    excluded = set(l.strip() for l in open(LIST) if l.strip()) if os.path.exists(LIST) else set()
    while True:
        run = subprocess.run(["mvn", "-o", "-B", "compile"] + sys.argv[1:], cwd=ROOT,
                             capture_output=True, text=True)
        if run.returncode == 0:
            print("compiles with", len(excluded), "files left out")
            return
        new = failing(run.stdout + run.stderr, index) - excluded
        if not new:
            sys.stdout.write(run.stdout[-5000:])
            sys.exit("the build fails and no source file is named")
        excluded |= new
        with open(LIST, "w") as f:
            f.writelines(p + "\n" for p in sorted(excluded))
        print("left out", len(new), "more, now", len(excluded), flush=True)


if __name__ == "__main__":
    main()
